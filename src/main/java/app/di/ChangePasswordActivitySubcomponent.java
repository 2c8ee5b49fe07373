package app.di;

import com.valreto.kitchen.ui.activity.ChangePasswordActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one ChangePasswordActivity. The component hands out a new Builder, and so a new
 * subcomponent, for every activity it injects.
 */
public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {
  interface Builder extends AndroidInjector.Factory<ChangePasswordActivity> {}
}
