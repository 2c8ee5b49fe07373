package app.di;

import app.observation.MealPlannerFragment;

import dagger.android.AndroidInjector;

/**
 * Injects one MealPlannerFragment. The component hands out a new Builder, and so a new
 * subcomponent, for every fragment it injects.
 */
public interface MealPlannerFragmentSubcomponent extends AndroidInjector<MealPlannerFragment> {
  interface Builder extends AndroidInjector.Factory<MealPlannerFragment> {}
}
