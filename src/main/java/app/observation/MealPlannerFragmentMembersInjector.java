package app.observation;

import app.di.ViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a MealPlannerFragment. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class MealPlannerFragmentMembersInjector implements MembersInjector<MealPlannerFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MealPlannerFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MealPlannerFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MealPlannerFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MealPlannerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MealPlannerFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
