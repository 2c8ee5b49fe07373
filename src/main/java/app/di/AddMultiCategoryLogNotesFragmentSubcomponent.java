package app.di;

import app.observation.AddMultiCategoryLogNotesFragment;

import dagger.android.AndroidInjector;

/**
 * Injects one AddMultiCategoryLogNotesFragment. The component hands out a new Builder, and so a new
 * subcomponent, for every fragment it injects.
 */
public interface AddMultiCategoryLogNotesFragmentSubcomponent extends AndroidInjector<AddMultiCategoryLogNotesFragment> {
  interface Builder extends AndroidInjector.Factory<AddMultiCategoryLogNotesFragment> {}
}
