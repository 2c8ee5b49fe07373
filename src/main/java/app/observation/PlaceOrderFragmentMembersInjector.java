/*
 * Fills PlaceOrderFragment's androidInjector and viewModelFactory fields by direct assignment. The
 * androidInjector field receives a DispatchingAndroidInjector<Object>, dagger.android's dispatcher
 * that routes injection requests by the class being injected. injectMembers calls get() on both
 * providers each time and writes androidInjector first.
 */
package app.observation;

import app.di.ViewModelFactory;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a PlaceOrderFragment. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class PlaceOrderFragmentMembersInjector implements MembersInjector<PlaceOrderFragment> {
  /**
   * Provider of the dispatcher written into the fragment's androidInjector field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PlaceOrderFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PlaceOrderFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PlaceOrderFragmentMembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PlaceOrderFragment instance) {
    // Should androidInjectorProvider.get() throw, viewModelFactory is not set either.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAndroidInjector(PlaceOrderFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * Plain field write; no provider is consulted.
   */
  public static void injectViewModelFactory(PlaceOrderFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
