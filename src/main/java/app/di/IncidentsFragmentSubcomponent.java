package app.di;

import app.observation.IncidentsFragment;

import dagger.android.AndroidInjector;

/**
 * Injects one IncidentsFragment. The component hands out a new Builder, and so a new subcomponent,
 * for every fragment it injects.
 */
public interface IncidentsFragmentSubcomponent extends AndroidInjector<IncidentsFragment> {
  interface Builder extends AndroidInjector.Factory<IncidentsFragment> {}
}
