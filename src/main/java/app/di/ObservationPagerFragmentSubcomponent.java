package app.di;

import app.observation.ObservationPagerFragment;

import dagger.android.AndroidInjector;

/**
 * Injects one ObservationPagerFragment. The component hands out a new Builder, and so a new
 * subcomponent, for every fragment it injects.
 */
public interface ObservationPagerFragmentSubcomponent extends AndroidInjector<ObservationPagerFragment> {
  interface Builder extends AndroidInjector.Factory<ObservationPagerFragment> {}
}
