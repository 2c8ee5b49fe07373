package app.di;

import app.observation.AddMultiLogObservationsFragment;

import dagger.android.AndroidInjector;

/**
 * Injects one AddMultiLogObservationsFragment. The component hands out a new Builder, and so a new
 * subcomponent, for every fragment it injects.
 */
public interface AddMultiLogObservationsFragmentSubcomponent extends AndroidInjector<AddMultiLogObservationsFragment> {
  interface Builder extends AndroidInjector.Factory<AddMultiLogObservationsFragment> {}
}
