package app.di;

import com.valreto.kitchen.ui.activity.NewObservationActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one NewObservationActivity. The component hands out a new Builder, and so a new
 * subcomponent, for every activity it injects.
 */
public interface NewObservationActivitySubcomponent extends AndroidInjector<NewObservationActivity> {
  interface Builder extends AndroidInjector.Factory<NewObservationActivity> {}
}
