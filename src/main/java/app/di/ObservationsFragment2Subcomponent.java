package app.di;

import app.observation.ObservationsFragment2;

import dagger.android.AndroidInjector;

/**
 * Injects one ObservationsFragment2. The component hands out a new Builder, and so a new
 * subcomponent, for every fragment it injects.
 */
public interface ObservationsFragment2Subcomponent extends AndroidInjector<ObservationsFragment2> {
  interface Builder extends AndroidInjector.Factory<ObservationsFragment2> {}
}
