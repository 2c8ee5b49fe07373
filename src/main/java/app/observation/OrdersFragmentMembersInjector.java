/*
 * Assigns OrdersFragment's viewModelFactory and preferences fields. Each injectMembers call draws
 * one value from each provider, factory before preferences, and stores it through the matching
 * static method; those methods can also be called on their own with values already in hand.
 */
package app.observation;

import app.di.ViewModelFactory;
import app.preferences.Preferences;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a OrdersFragment. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class OrdersFragmentMembersInjector implements MembersInjector<OrdersFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Source of the Preferences instance written into the fragment's preferences field.
   */
  private final Provider<Preferences> preferencesProvider;

  public OrdersFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<OrdersFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    return new OrdersFragmentMembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(OrdersFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // If the factory provider throws, preferences is left unset.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(OrdersFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(OrdersFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
