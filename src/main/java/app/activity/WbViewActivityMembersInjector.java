/*
 * Supplies a WbViewAcitivityHtml with a ViewModelFactory and Preferences. The two providers kept
 * by the constructor are each read once whenever injectMembers runs, the factory first. Each value
 * is then written onto the activity through its static setter.
 */
package app.activity;

import app.di.ViewModelFactory;
import app.preferences.Preferences;
import com.valreto.kitchen.ui.activity.WbViewAcitivityHtml;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a WbViewAcitivityHtml. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class WbViewActivityMembersInjector implements MembersInjector<WbViewAcitivityHtml> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The providers are stored as passed, with no get() call, so a null provider fails only during
   * injectMembers.
   */
  public WbViewActivityMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<WbViewAcitivityHtml> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    return new WbViewActivityMembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(WbViewAcitivityHtml instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(WbViewAcitivityHtml instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The field is written from another package, so it must be public. The value is not checked, so
   * null is stored, and calling again overwrites the previous value.
   */
  public static void injectPreferences(WbViewAcitivityHtml instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
