package app.observation;

import app.di.ViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a UpcomingFragment. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class UpcomingFragmentMembersInjector implements MembersInjector<UpcomingFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public UpcomingFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UpcomingFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new UpcomingFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UpcomingFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(UpcomingFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
