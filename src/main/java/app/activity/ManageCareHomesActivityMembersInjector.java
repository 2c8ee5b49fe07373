/*
 * Gives a ManageCareHomesActivity its ViewModelFactory and Preferences from dependency injection.
 * The two providers saved by the constructor are each read once per injectMembers call, the
 * factory first. The static setters then assign the values straight onto the activity's fields.
 */
package app.activity;

import app.di.ViewModelFactory;
import app.preferences.Preferences;
import com.valreto.kitchen.ui.activity.ManageCareHomesActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a ManageCareHomesActivity. The component calls the static inject
 * methods directly; injectMembers does the same from providers.
 */
public final class ManageCareHomesActivityMembersInjector implements MembersInjector<ManageCareHomesActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Both providers are stored unread, so any problem with them, including null, appears only when
   * injectMembers calls get().
   */
  public ManageCareHomesActivityMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ManageCareHomesActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    return new ManageCareHomesActivityMembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ManageCareHomesActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(ManageCareHomesActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The activity is in another package, so the field written here must be public. The value is
   * stored as given, null included, and repeated calls replace it.
   */
  public static void injectPreferences(ManageCareHomesActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
