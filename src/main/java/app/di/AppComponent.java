package app.di;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

/**
 * The application's component: injects the application (and through it every screen) and gives
 * WorkManager its worker factory.
 */
public interface AppComponent extends AndroidInjector<DaggerApplication> {
  AppWorkerFactory workerFactory();

  interface Builder {
    Builder application(Application application);

    AppComponent build();
  }
}
