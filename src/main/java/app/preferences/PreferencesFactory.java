/*
 * Dagger factory for Preferences: get() asks the provider for a SharedPreferences on every call
 * and wraps it in a new Preferences through newInstance, which can also build one directly; create
 * only wraps the provider.
 */
package app.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds Preferences over the SharedPreferences the component provides. */
public final class PreferencesFactory implements Factory<Preferences> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferencesFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Preferences get() {
    // Nothing is cached here, so each call yields a separate Preferences.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PreferencesFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferencesFactory(sharedPreferencesProvider);
  }

  public static Preferences newInstance(SharedPreferences prefs) {
    return new Preferences(prefs);
  }
}
