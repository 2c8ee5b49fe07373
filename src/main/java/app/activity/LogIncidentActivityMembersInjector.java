/*
 * Supplies a LogIncidentActivity with a ViewModelFactory and Preferences. The constructor only
 * records the two providers. injectMembers then draws one value from each, the factory before
 * preferences, and hands each to a static setter that assigns the field directly.
 */
package app.activity;

import app.di.ViewModelFactory;
import app.preferences.Preferences;
import com.valreto.kitchen.ui.activity.LogIncidentActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a LogIncidentActivity. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class LogIncidentActivityMembersInjector implements MembersInjector<LogIncidentActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Nothing is validated when the providers are stored, so a null provider is noticed only when
   * injectMembers first calls get() on it.
   */
  public LogIncidentActivityMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LogIncidentActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    return new LogIncidentActivityMembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(LogIncidentActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(LogIncidentActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Because the activity lives in another package, its preferences field must be public for this
   * write to compile. Null is accepted, and a repeat call overwrites.
   */
  public static void injectPreferences(LogIncidentActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
