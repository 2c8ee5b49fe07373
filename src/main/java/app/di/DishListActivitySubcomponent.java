package app.di;

import com.valreto.kitchen.ui.activity.DishListActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one DishListActivity. The component hands out a new Builder, and so a new subcomponent,
 * for every activity it injects.
 */
public interface DishListActivitySubcomponent extends AndroidInjector<DishListActivity> {
  interface Builder extends AndroidInjector.Factory<DishListActivity> {}
}
