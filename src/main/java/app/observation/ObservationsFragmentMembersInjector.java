package app.observation;

import app.di.ViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a ObservationsFragment. The component calls the static inject
 * methods directly; injectMembers does the same from providers.
 */
public final class ObservationsFragmentMembersInjector implements MembersInjector<ObservationsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ObservationsFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ObservationsFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ObservationsFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ObservationsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ObservationsFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
