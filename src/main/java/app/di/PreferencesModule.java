package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/** The one SharedPreferences file behind every Preferences the component builds. */
public class PreferencesModule {
  static final String PREFERENCES_NAME = "kitchen_preferences";

  public SharedPreferences provideSharedPreferences(Application application) {
    return application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  }
}
