package app.di;

import com.valreto.kitchen.ui.activity.LogIncidentActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one LogIncidentActivity. The component hands out a new Builder, and so a new
 * subcomponent, for every activity it injects.
 */
public interface LogIncidentActivitySubcomponent extends AndroidInjector<LogIncidentActivity> {
  interface Builder extends AndroidInjector.Factory<LogIncidentActivity> {}
}
