/*
 * Sets a MealPlanFragment's ViewModelFactory and then its dispatching Android injector, each
 * fetched from its provider when injectMembers runs. The static setters write the fragment's
 * fields directly, so both fields must remain accessible from this package.
 */
package app.observation;

import app.di.ViewModelFactory;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a MealPlanFragment. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class MealPlanFragmentMembersInjector implements MembersInjector<MealPlanFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * DispatchingAndroidInjector<Object> is the exact type the fragment's field must have; a field
   * with another type argument would not accept this value.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public MealPlanFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<MealPlanFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new MealPlanFragmentMembersInjector(viewModelFactoryProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(MealPlanFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectViewModelFactory(MealPlanFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(MealPlanFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    // Nothing checks that the injector is non-null or that the field was still unset, so later
    // calls overwrite it.
    instance.androidInjector = androidInjector;
  }
}
