/*
 * Sets a CarePlanFragment's ViewModelFactory and then its Preferences, from two providers read
 * anew on every injectMembers call. The static setters assign the fragment's fields directly from
 * this package, so those fields must be non-private.
 */
package app.observation;

import app.di.ViewModelFactory;
import app.preferences.Preferences;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a CarePlanFragment. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class CarePlanFragmentMembersInjector implements MembersInjector<CarePlanFragment> {
  /**
   * Stored unresolved; the provider's get is deferred until a fragment is injected.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public CarePlanFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CarePlanFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    return new CarePlanFragmentMembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(CarePlanFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(CarePlanFragment instance, ViewModelFactory viewModelFactory) {
    // A second injection of the same fragment overwrites the earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(CarePlanFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
