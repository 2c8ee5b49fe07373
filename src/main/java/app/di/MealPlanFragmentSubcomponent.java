package app.di;

import app.observation.MealPlanFragment;

import dagger.android.AndroidInjector;

/**
 * Injects one MealPlanFragment. The component hands out a new Builder, and so a new subcomponent,
 * for every fragment it injects.
 */
public interface MealPlanFragmentSubcomponent extends AndroidInjector<MealPlanFragment> {
  interface Builder extends AndroidInjector.Factory<MealPlanFragment> {}
}
