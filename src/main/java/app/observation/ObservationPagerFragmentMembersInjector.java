/*
 * Sets ObservationPagerFragment's viewModelFactory field from a Provider: injectMembers takes one
 * value with get() per call and hands it to the static injectViewModelFactory, which does the
 * plain field write.
 */
package app.observation;

import app.di.ViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a ObservationPagerFragment. The component calls the static inject
 * methods directly; injectMembers does the same from providers.
 */
public final class ObservationPagerFragmentMembersInjector implements MembersInjector<ObservationPagerFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ObservationPagerFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only wraps the constructor.
   */
  public static MembersInjector<ObservationPagerFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ObservationPagerFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ObservationPagerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Usable on its own with an already built factory; no provider is involved.
   */
  public static void injectViewModelFactory(ObservationPagerFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
