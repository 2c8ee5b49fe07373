package app.di;

import com.valreto.kitchen.ui.activity.AllUserActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one AllUserActivity. The component hands out a new Builder, and so a new subcomponent,
 * for every activity it injects.
 */
public interface AllUserActivitySubcomponent extends AndroidInjector<AllUserActivity> {
  interface Builder extends AndroidInjector.Factory<AllUserActivity> {}
}
