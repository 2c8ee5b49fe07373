package app.di;

import com.valreto.kitchen.ui.activity.ManageCareHomesActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one ManageCareHomesActivity. The component hands out a new Builder, and so a new
 * subcomponent, for every activity it injects.
 */
public interface ManageCareHomesActivitySubcomponent extends AndroidInjector<ManageCareHomesActivity> {
  interface Builder extends AndroidInjector.Factory<ManageCareHomesActivity> {}
}
