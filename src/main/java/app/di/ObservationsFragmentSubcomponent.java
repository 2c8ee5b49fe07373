package app.di;

import app.observation.ObservationsFragment;

import dagger.android.AndroidInjector;

/**
 * Injects one ObservationsFragment. The component hands out a new Builder, and so a new
 * subcomponent, for every dialog it injects.
 */
public interface ObservationsFragmentSubcomponent extends AndroidInjector<ObservationsFragment> {
  interface Builder extends AndroidInjector.Factory<ObservationsFragment> {}
}
