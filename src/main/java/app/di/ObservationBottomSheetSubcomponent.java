package app.di;

import app.observation.ObservationBottomSheet;

import dagger.android.AndroidInjector;

/**
 * Injects one ObservationBottomSheet. The component hands out a new Builder, and so a new
 * subcomponent, for every fragment it injects.
 */
public interface ObservationBottomSheetSubcomponent extends AndroidInjector<ObservationBottomSheet> {
  interface Builder extends AndroidInjector.Factory<ObservationBottomSheet> {}
}
