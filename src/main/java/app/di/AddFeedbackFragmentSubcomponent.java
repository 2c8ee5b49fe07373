package app.di;

import app.observation.AddFeedbackFragment;

import dagger.android.AndroidInjector;

/**
 * Injects one AddFeedbackFragment. The component hands out a new Builder, and so a new
 * subcomponent, for every fragment it injects.
 */
public interface AddFeedbackFragmentSubcomponent extends AndroidInjector<AddFeedbackFragment> {
  interface Builder extends AndroidInjector.Factory<AddFeedbackFragment> {}
}
