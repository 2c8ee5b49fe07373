package app.activity;

import app.preferences.Preferences;
import com.valreto.kitchen.ui.activity.IncidentsActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a IncidentsActivity. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class IncidentsActivityMembersInjector implements MembersInjector<IncidentsActivity> {
  private final Provider<Preferences> preferencesProvider;

  public IncidentsActivityMembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<IncidentsActivity> create(Provider<Preferences> preferencesProvider) {
    return new IncidentsActivityMembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(IncidentsActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(IncidentsActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
