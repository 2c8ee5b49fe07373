package app.di;

import com.valreto.kitchen.ui.activity.MyRotaActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one MyRotaActivity. The component hands out a new Builder, and so a new subcomponent, for
 * every activity it injects.
 */
public interface MyRotaActivitySubcomponent extends AndroidInjector<MyRotaActivity> {
  interface Builder extends AndroidInjector.Factory<MyRotaActivity> {}
}
