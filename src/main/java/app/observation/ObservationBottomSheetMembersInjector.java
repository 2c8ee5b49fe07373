/*
 * Fills the two @Inject properties of ObservationBottomSheet by assigning their fields directly; a
 * Kotlin lateinit property exposes its backing field with the property's visibility, which lets
 * this Java code write them. injectMembers calls get() on each provider on every run and sets
 * androidInjector before viewModelFactory.
 */
package app.observation;

import app.di.ViewModelFactory;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a ObservationBottomSheet. The component calls the static inject
 * methods directly; injectMembers does the same from providers.
 */
public final class ObservationBottomSheetMembersInjector implements MembersInjector<ObservationBottomSheet> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ObservationBottomSheetMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same as the constructor; neither checks the providers, so a null one only fails when
   * injectMembers calls get() on it.
   */
  public static MembersInjector<ObservationBottomSheet> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ObservationBottomSheetMembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ObservationBottomSheet instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller holding a ready DispatchingAndroidInjector can set the field without
   * building an injector.
   */
  public static void injectAndroidInjector(ObservationBottomSheet instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(ObservationBottomSheet instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
