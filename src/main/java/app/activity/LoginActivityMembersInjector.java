/*
 * Injects a ViewModelFactory and Preferences into a LoginActivity. Two providers are captured at
 * construction, and every injectMembers call pulls a fresh get() from each, factory first, before
 * assigning the fields through the static setters.
 */
package app.activity;

import app.di.ViewModelFactory;
import app.preferences.Preferences;
import com.valreto.kitchen.ui.activity.LoginActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a LoginActivity. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The providers are kept as passed and are not called yet, so a null one fails only later,
   * inside injectMembers.
   */
  public LoginActivityMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    return new LoginActivityMembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(LoginActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The direct field write from another package requires a public field. A null value passes
   * through unchecked, and a second call replaces the first value.
   */
  public static void injectPreferences(LoginActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
