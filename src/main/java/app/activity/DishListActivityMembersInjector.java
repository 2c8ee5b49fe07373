/*
 * Sets the viewModelFactory and preferences fields of a DishListActivity from two injected
 * providers. injectMembers reads each provider once per call, factory first, and routes the values
 * through static setters that need no instance of this class.
 */
package app.activity;

import app.di.ViewModelFactory;
import app.preferences.Preferences;
import com.valreto.kitchen.ui.activity.DishListActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a DishListActivity. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class DishListActivityMembersInjector implements MembersInjector<DishListActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Both providers are held as given, and get() waits until injectMembers, so each injection
   * receives whatever the provider returns at that moment.
   */
  public DishListActivityMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DishListActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    return new DishListActivityMembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(DishListActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * This is a plain write into a type from another package, which needs the field to be public.
   * There is no null check, and a later call replaces the value.
   */
  public static void injectViewModelFactory(DishListActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(DishListActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
