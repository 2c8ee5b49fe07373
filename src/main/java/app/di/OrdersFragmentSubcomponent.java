package app.di;

import app.observation.OrdersFragment;

import dagger.android.AndroidInjector;

/**
 * Injects one OrdersFragment. The component hands out a new Builder, and so a new subcomponent, for
 * every fragment it injects.
 */
public interface OrdersFragmentSubcomponent extends AndroidInjector<OrdersFragment> {
  interface Builder extends AndroidInjector.Factory<OrdersFragment> {}
}
