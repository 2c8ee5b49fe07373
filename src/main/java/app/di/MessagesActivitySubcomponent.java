package app.di;

import com.valreto.kitchen.ui.activity.MessagesActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one MessagesActivity. The component hands out a new Builder, and so a new subcomponent,
 * for every activity it injects.
 */
public interface MessagesActivitySubcomponent extends AndroidInjector<MessagesActivity> {
  interface Builder extends AndroidInjector.Factory<MessagesActivity> {}
}
