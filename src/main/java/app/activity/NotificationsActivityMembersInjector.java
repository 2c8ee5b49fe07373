/*
 * Supplies a NotificationsActivity with its ViewModelFactory and Preferences. injectMembers asks
 * each stored provider for one value per call, the factory first, and passes each to the static
 * setter that writes the field directly.
 */
package app.activity;

import app.di.ViewModelFactory;
import app.preferences.Preferences;
import com.valreto.kitchen.ui.activity.NotificationsActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a NotificationsActivity. The component calls the static inject
 * methods directly; injectMembers does the same from providers.
 */
public final class NotificationsActivityMembersInjector implements MembersInjector<NotificationsActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The providers are kept as given. Since nothing calls get() yet, a null provider surfaces as a
   * NullPointerException on the first injection.
   */
  public NotificationsActivityMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NotificationsActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    return new NotificationsActivityMembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(NotificationsActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * A cross-package assignment like this needs the target field to be public. Null is stored
   * without complaint, and calling again overwrites the previous value.
   */
  public static void injectPreferences(NotificationsActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
