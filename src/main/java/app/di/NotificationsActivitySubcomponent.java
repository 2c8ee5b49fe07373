package app.di;

import com.valreto.kitchen.ui.activity.NotificationsActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one NotificationsActivity. The component hands out a new Builder, and so a new
 * subcomponent, for every activity it injects.
 */
public interface NotificationsActivitySubcomponent extends AndroidInjector<NotificationsActivity> {
  interface Builder extends AndroidInjector.Factory<NotificationsActivity> {}
}
