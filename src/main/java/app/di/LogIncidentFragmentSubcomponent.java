package app.di;

import app.observation.LogIncidentFragment;

import dagger.android.AndroidInjector;

/**
 * Injects one LogIncidentFragment. The component hands out a new Builder, and so a new
 * subcomponent, for every fragment it injects.
 */
public interface LogIncidentFragmentSubcomponent extends AndroidInjector<LogIncidentFragment> {
  interface Builder extends AndroidInjector.Factory<LogIncidentFragment> {}
}
