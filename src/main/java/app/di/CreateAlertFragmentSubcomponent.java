package app.di;

import app.observation.CreateAlertFragment;

import dagger.android.AndroidInjector;

/**
 * Injects one CreateAlertFragment. The component hands out a new Builder, and so a new
 * subcomponent, for every fragment it injects.
 */
public interface CreateAlertFragmentSubcomponent extends AndroidInjector<CreateAlertFragment> {
  interface Builder extends AndroidInjector.Factory<CreateAlertFragment> {}
}
