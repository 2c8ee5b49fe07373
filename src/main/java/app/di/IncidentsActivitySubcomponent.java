package app.di;

import com.valreto.kitchen.ui.activity.IncidentsActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one IncidentsActivity. The component hands out a new Builder, and so a new subcomponent,
 * for every activity it injects.
 */
public interface IncidentsActivitySubcomponent extends AndroidInjector<IncidentsActivity> {
  interface Builder extends AndroidInjector.Factory<IncidentsActivity> {}
}
