package app.di;

import com.valreto.kitchen.ui.activity.OfflineStatusActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one OfflineStatusActivity. The component hands out a new Builder, and so a new
 * subcomponent, for every activity it injects.
 */
public interface OfflineStatusActivitySubcomponent extends AndroidInjector<OfflineStatusActivity> {
  interface Builder extends AndroidInjector.Factory<OfflineStatusActivity> {}
}
