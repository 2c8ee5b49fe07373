package app.di;

import com.valreto.kitchen.ui.activity.ProfessionalContactsActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one ProfessionalContactsActivity. The component hands out a new Builder, and so a new
 * subcomponent, for every activity it injects.
 */
public interface ProfessionalContactsActivitySubcomponent extends AndroidInjector<ProfessionalContactsActivity> {
  interface Builder extends AndroidInjector.Factory<ProfessionalContactsActivity> {}
}
