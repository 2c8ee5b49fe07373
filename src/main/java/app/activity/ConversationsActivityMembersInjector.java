/*
 * Gives a ConversationsActivity its ViewModelFactory and Preferences from dependency injection.
 * The two providers are kept from construction. Each injectMembers call asks each provider for a
 * value, viewModelFactory before preferences, and passes it to the static setter of the same name.
 */
package app.activity;

import app.di.ViewModelFactory;
import app.preferences.Preferences;
import com.valreto.kitchen.ui.activity.ConversationsActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a ConversationsActivity. The component calls the static inject
 * methods directly; injectMembers does the same from providers.
 */
public final class ConversationsActivityMembersInjector implements MembersInjector<ConversationsActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Neither provider is checked or read here, so a null one surfaces as a NullPointerException on
   * the first injectMembers call.
   */
  public ConversationsActivityMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ConversationsActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    return new ConversationsActivityMembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ConversationsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(ConversationsActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The assignment crosses packages, so the target field has to be public. Nothing is validated:
   * null is stored, and repeating the call replaces the earlier value.
   */
  public static void injectPreferences(ConversationsActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
