/*
 * Assigns a ViewModelFactory and then a Preferences to an AddMultiCategoryLogNotesFragment. Each
 * injectMembers call asks both providers again, so the component's scoping of that provider
 * decides whether two fragments share one Preferences, not this class.
 */
package app.observation;

import app.di.ViewModelFactory;
import app.preferences.Preferences;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a AddMultiCategoryLogNotesFragment. The component calls the static
 * inject methods directly; injectMembers does the same from providers.
 */
public final class AddMultiCategoryLogNotesFragmentMembersInjector implements MembersInjector<AddMultiCategoryLogNotesFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Argument order is factory then preferences; swapping them at a call site does not compile,
   * since the Provider types differ.
   */
  public AddMultiCategoryLogNotesFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AddMultiCategoryLogNotesFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    return new AddMultiCategoryLogNotesFragmentMembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(AddMultiCategoryLogNotesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(AddMultiCategoryLogNotesFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(AddMultiCategoryLogNotesFragment instance, Preferences preferences) {
    // The field is written directly, so renaming preferences in the fragment means changing this
    // line as well.
    instance.preferences = preferences;
  }
}
