package app.di;

import app.observation.UpcomingFragment;

import dagger.android.AndroidInjector;

/**
 * Injects one UpcomingFragment. The component hands out a new Builder, and so a new subcomponent,
 * for every fragment it injects.
 */
public interface UpcomingFragmentSubcomponent extends AndroidInjector<UpcomingFragment> {
  interface Builder extends AndroidInjector.Factory<UpcomingFragment> {}
}
