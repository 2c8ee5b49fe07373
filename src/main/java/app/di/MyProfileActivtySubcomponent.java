package app.di;

import com.valreto.kitchen.ui.activity.MyProfileActivty;

import dagger.android.AndroidInjector;

/**
 * Injects one MyProfileActivty. The component hands out a new Builder, and so a new subcomponent,
 * for every activity it injects.
 */
public interface MyProfileActivtySubcomponent extends AndroidInjector<MyProfileActivty> {
  interface Builder extends AndroidInjector.Factory<MyProfileActivty> {}
}
