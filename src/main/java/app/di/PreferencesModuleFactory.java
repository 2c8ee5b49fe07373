/*
 * Asks the application provider on each get() and passes the result to PreferencesModule, which
 * opens the preferences file in private mode.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies the application's SharedPreferences through PreferencesModule on each get(). */
public final class PreferencesModuleFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Application> applicationProvider;

  public PreferencesModuleFactory(PreferencesModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing here caches, so each get() repeats the module call; Android returns the same
    // SharedPreferences object for the same file name within one process, so callers still share
    // state.
    return proxyProvideSharedPreferences(module, applicationProvider.get());
  }

  public static PreferencesModuleFactory create(PreferencesModule module,
      Provider<Application> applicationProvider) {
    return new PreferencesModuleFactory(module, applicationProvider);
  }

  public static SharedPreferences proxyProvideSharedPreferences(PreferencesModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(application));
  }
}
