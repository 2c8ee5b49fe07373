/*
 * Fills the viewModelFactory and preferences fields of a ProfessionalContactsActivity. Two
 * providers are captured by the constructor or create. On each injectMembers call, get() runs once
 * on each of them, the factory first, and every value reaches the activity through its static
 * setter.
 */
package app.activity;

import app.di.ViewModelFactory;
import app.preferences.Preferences;
import com.valreto.kitchen.ui.activity.ProfessionalContactsActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a ProfessionalContactsActivity. The component calls the static inject
 * methods directly; injectMembers does the same from providers.
 */
public final class ProfessionalContactsActivityMembersInjector implements MembersInjector<ProfessionalContactsActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Neither reference is checked or read when stored, so a null provider fails only inside
   * injectMembers.
   */
  public ProfessionalContactsActivityMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ProfessionalContactsActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    return new ProfessionalContactsActivityMembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ProfessionalContactsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(ProfessionalContactsActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * This writes directly into a class from another package, which requires a public field. A null
   * value is stored as given, and a second call overwrites the first.
   */
  public static void injectPreferences(ProfessionalContactsActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
