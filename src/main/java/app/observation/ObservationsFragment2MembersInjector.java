/*
 * Sets two fields of ObservationsFragment2, viewModelFactory and preferences, each from its own
 * Provider. injectMembers calls get() on both providers every time it runs, viewModelFactory
 * first, and passes the results to the static setters, which assign the fields directly.
 */
package app.observation;

import app.di.ViewModelFactory;
import app.preferences.Preferences;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a ObservationsFragment2. The component calls the static inject
 * methods directly; injectMembers does the same from providers.
 */
public final class ObservationsFragment2MembersInjector implements MembersInjector<ObservationsFragment2> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Supplies the Preferences, the typed wrapper over the app's SharedPreferences.
   */
  private final Provider<Preferences> preferencesProvider;

  public ObservationsFragment2MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ObservationsFragment2> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    return new ObservationsFragment2MembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ObservationsFragment2 instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(ObservationsFragment2 instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns the value as given; when called alone, no provider is consulted, so the caller must
   * supply the instance wanted.
   */
  public static void injectPreferences(ObservationsFragment2 instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
