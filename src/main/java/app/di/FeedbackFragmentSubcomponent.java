package app.di;

import app.observation.FeedbackFragment;

import dagger.android.AndroidInjector;

/**
 * Injects one FeedbackFragment. The component hands out a new Builder, and so a new subcomponent,
 * for every fragment it injects.
 */
public interface FeedbackFragmentSubcomponent extends AndroidInjector<FeedbackFragment> {
  interface Builder extends AndroidInjector.Factory<FeedbackFragment> {}
}
