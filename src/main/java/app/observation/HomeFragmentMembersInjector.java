package app.observation;

import app.di.ViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a HomeFragment. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public HomeFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new HomeFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(HomeFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
