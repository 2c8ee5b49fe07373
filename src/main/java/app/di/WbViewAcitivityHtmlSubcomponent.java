package app.di;

import com.valreto.kitchen.ui.activity.WbViewAcitivityHtml;

import dagger.android.AndroidInjector;

/**
 * Injects one WbViewAcitivityHtml. The component hands out a new Builder, and so a new
 * subcomponent, for every activity it injects.
 */
public interface WbViewAcitivityHtmlSubcomponent extends AndroidInjector<WbViewAcitivityHtml> {
  interface Builder extends AndroidInjector.Factory<WbViewAcitivityHtml> {}
}
