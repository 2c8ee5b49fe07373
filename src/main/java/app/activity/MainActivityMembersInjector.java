/*
 * Populates the preferences and viewModelFactory fields of a MainActivity. injectMembers calls
 * get() once on each stored provider, preferences before the factory, matching the constructor's
 * parameter order, and each value goes through its static setter.
 */
package app.activity;

import app.di.ViewModelFactory;
import app.preferences.Preferences;
import com.valreto.kitchen.ui.activity.MainActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a MainActivity. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The constructor only stores the references. A null provider is not caught here and throws when
   * injectMembers reads it.
   */
  public MainActivityMembersInjector(Provider<Preferences> preferencesProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Preferences> preferencesProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MainActivityMembersInjector(preferencesProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPreferences(MainActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * This assigns across packages, so viewModelFactory must be a public field. No null check is
   * made, and calling it again overwrites the earlier factory.
   */
  public static void injectViewModelFactory(MainActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
