/*
 * Assigns the dispatching Android injector and the ViewModelFactory to an AddFeedbackFragment.
 * injectMembers calls get on each provider once per call, injector first, and hands the results to
 * the static setters. Those setters write the fragment's fields directly, so the fields cannot be
 * private.
 */
package app.observation;

import app.di.ViewModelFactory;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a AddFeedbackFragment. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class AddFeedbackFragmentMembersInjector implements MembersInjector<AddFeedbackFragment> {
  /**
   * Kept as a provider, so constructing this injector resolves nothing; values are fetched when
   * injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AddFeedbackFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddFeedbackFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddFeedbackFragmentMembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddFeedbackFragment instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAndroidInjector(AddFeedbackFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    // This is a plain assignment, so injecting the same fragment again replaces the earlier value.
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(AddFeedbackFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
