package app.di;

import app.observation.ResidentDetailsFragment;

import dagger.android.AndroidInjector;

/**
 * Injects one ResidentDetailsFragment. The component hands out a new Builder, and so a new
 * subcomponent, for every fragment it injects.
 */
public interface ResidentDetailsFragmentSubcomponent extends AndroidInjector<ResidentDetailsFragment> {
  interface Builder extends AndroidInjector.Factory<ResidentDetailsFragment> {}
}
