/*
 * Fills the preferences and viewModelFactory fields of a ChangePasswordActivity with values from
 * dependency injection. create or the constructor keeps two providers, and injectMembers takes one
 * value from each and passes it to the matching static setter, preferences first.
 */
package app.activity;

import app.di.ViewModelFactory;
import app.preferences.Preferences;
import com.valreto.kitchen.ui.activity.ChangePasswordActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a ChangePasswordActivity. The component calls the static inject
 * methods directly; injectMembers does the same from providers.
 */
public final class ChangePasswordActivityMembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The providers are stored without a check and are not read here, so a null provider fails with
   * a NullPointerException only when injectMembers calls get().
   */
  public ChangePasswordActivityMembersInjector(Provider<Preferences> preferencesProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(Provider<Preferences> preferencesProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ChangePasswordActivityMembersInjector(preferencesProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This writes to a field of a class in another package, so that field must be public. A null
   * value is stored as given, and a second call overwrites the first.
   */
  public static void injectPreferences(ChangePasswordActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectViewModelFactory(ChangePasswordActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
