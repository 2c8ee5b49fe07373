package app.di;

import app.observation.HomeFragment;

import dagger.android.AndroidInjector;

/**
 * Injects one HomeFragment. The component hands out a new Builder, and so a new subcomponent, for
 * every fragment it injects.
 */
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
  interface Builder extends AndroidInjector.Factory<HomeFragment> {}
}
