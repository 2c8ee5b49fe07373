/*
 * Fills a LogIncidentFragment's Preferences and then its ViewModelFactory. Both providers are read
 * on every injectMembers call, and the static setters assign the results straight to the
 * fragment's fields without null checks.
 */
package app.observation;

import app.di.ViewModelFactory;
import app.preferences.Preferences;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a LogIncidentFragment. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class LogIncidentFragmentMembersInjector implements MembersInjector<LogIncidentFragment> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Parameter order is preferences then factory, the reverse of the factory-first injectors in
   * this package; the differing Provider types make the compiler reject swapped arguments.
   */
  public LogIncidentFragmentMembersInjector(Provider<Preferences> preferencesProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LogIncidentFragment> create(Provider<Preferences> preferencesProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new LogIncidentFragmentMembersInjector(preferencesProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LogIncidentFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPreferences(LogIncidentFragment instance, Preferences preferences) {
    // This is a plain field write, so a repeat injection replaces the old value.
    instance.preferences = preferences;
  }

  public static void injectViewModelFactory(LogIncidentFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
