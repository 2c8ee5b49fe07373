/*
 * Writes viewModelFactory and preferences into a ResidentDetailsFragment. The constructor and
 * create only store the two providers; nothing is read from them until injectMembers, which calls
 * get() on each every time and sets the factory before the preferences.
 */
package app.observation;

import app.di.ViewModelFactory;
import app.preferences.Preferences;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a ResidentDetailsFragment. The component calls the static inject
 * methods directly; injectMembers does the same from providers.
 */
public final class ResidentDetailsFragmentMembersInjector implements MembersInjector<ResidentDetailsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Gives the Preferences object, whose getters fall back to "", 0, 0f or false when a key was
   * never written.
   */
  private final Provider<Preferences> preferencesProvider;

  public ResidentDetailsFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ResidentDetailsFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    return new ResidentDetailsFragmentMembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ResidentDetailsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(ResidentDetailsFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the value as passed, with no provider involved.
   */
  public static void injectPreferences(ResidentDetailsFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
