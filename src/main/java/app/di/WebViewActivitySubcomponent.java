package app.di;

import com.valreto.kitchen.ui.activity.WebViewActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one WebViewActivity. The component hands out a new Builder, and so a new subcomponent,
 * for every activity it injects.
 */
public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
  interface Builder extends AndroidInjector.Factory<WebViewActivity> {}
}
