/*
 * Gives an AddMultiLogObservationsFragment its ViewModelFactory, the one field set here:
 * injectMembers fetches the factory from its provider and passes it to the static setter.
 */
package app.observation;

import app.di.ViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a AddMultiLogObservationsFragment. The component calls the static
 * inject methods directly; injectMembers does the same from providers.
 */
public final class AddMultiLogObservationsFragmentMembersInjector implements MembersInjector<AddMultiLogObservationsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AddMultiLogObservationsFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddMultiLogObservationsFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddMultiLogObservationsFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddMultiLogObservationsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddMultiLogObservationsFragment instance, ViewModelFactory viewModelFactory) {
    // There is no null check, so a null factory passed in is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
