/*
 * Supplies a CreateAlertFragment with a dispatching Android injector and then a ViewModelFactory.
 * injectMembers reads both providers on each call and passes the results to the static setters,
 * which assign the fragment's fields directly.
 */
package app.observation;

import app.di.ViewModelFactory;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a CreateAlertFragment. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class CreateAlertFragmentMembersInjector implements MembersInjector<CreateAlertFragment> {
  /**
   * Kept as a provider, so nothing is resolved when this injector is built.
   */
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CreateAlertFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreateAlertFragment> create(Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CreateAlertFragmentMembersInjector(injectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreateAlertFragment instance) {
    injectAndroidInjector(instance, injectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAndroidInjector(CreateAlertFragment instance, DispatchingAndroidInjector<Object> injector) {
    // The fragment field written here is injector, not androidInjector, so renaming it in the
    // fragment means changing this line too.
    instance.injector = injector;
  }

  public static void injectViewModelFactory(CreateAlertFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
