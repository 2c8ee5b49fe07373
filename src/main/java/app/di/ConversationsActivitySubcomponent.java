package app.di;

import com.valreto.kitchen.ui.activity.ConversationsActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one ConversationsActivity. The component hands out a new Builder, and so a new
 * subcomponent, for every activity it injects.
 */
public interface ConversationsActivitySubcomponent extends AndroidInjector<ConversationsActivity> {
  interface Builder extends AndroidInjector.Factory<ConversationsActivity> {}
}
