package app.di;

import app.observation.PlaceOrderFragment;

import dagger.android.AndroidInjector;

/**
 * Injects one PlaceOrderFragment. The component hands out a new Builder, and so a new subcomponent,
 * for every fragment it injects.
 */
public interface PlaceOrderFragmentSubcomponent extends AndroidInjector<PlaceOrderFragment> {
  interface Builder extends AndroidInjector.Factory<PlaceOrderFragment> {}
}
