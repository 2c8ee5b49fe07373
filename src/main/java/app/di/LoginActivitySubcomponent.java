package app.di;

import com.valreto.kitchen.ui.activity.LoginActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one LoginActivity. The component hands out a new Builder, and so a new subcomponent, for
 * every activity it injects.
 */
public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
  interface Builder extends AndroidInjector.Factory<LoginActivity> {}
}
