package app.di;

import app.observation.CarePlanFragment;

import dagger.android.AndroidInjector;

/**
 * Injects one CarePlanFragment. The component hands out a new Builder, and so a new subcomponent,
 * for every fragment it injects.
 */
public interface CarePlanFragmentSubcomponent extends AndroidInjector<CarePlanFragment> {
  interface Builder extends AndroidInjector.Factory<CarePlanFragment> {}
}
