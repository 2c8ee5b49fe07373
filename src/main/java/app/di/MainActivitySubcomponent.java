package app.di;

import com.valreto.kitchen.ui.activity.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one MainActivity. The component hands out a new Builder, and so a new subcomponent, for
 * every activity it injects.
 */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  interface Builder extends AndroidInjector.Factory<MainActivity> {}
}
