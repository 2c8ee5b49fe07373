/*
 * Assigns a ViewModelFactory to a NewObservationActivity. The single provider saved at
 * construction is read once on each injectMembers call, and its value is passed to the static
 * setter.
 */
package app.activity;

import app.di.ViewModelFactory;
import com.valreto.kitchen.ui.activity.NewObservationActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a NewObservationActivity. The component calls the static inject
 * methods directly; injectMembers does the same from providers.
 */
public final class NewObservationActivityMembersInjector implements MembersInjector<NewObservationActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The provider is not read or checked here, so a null one fails only in injectMembers.
   */
  public NewObservationActivityMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewObservationActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new NewObservationActivityMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewObservationActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This field is written from another package, so it must be public. The value is not checked for
   * null, and a repeat call replaces it.
   */
  public static void injectViewModelFactory(NewObservationActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
