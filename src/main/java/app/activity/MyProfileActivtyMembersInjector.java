/*
 * Sets the viewModelFactory and preferences fields of a MyProfileActivty. injectMembers takes one
 * value from each provider held since construction, factory first, and assigns it through the
 * matching static setter.
 */
package app.activity;

import app.di.ViewModelFactory;
import app.preferences.Preferences;
import com.valreto.kitchen.ui.activity.MyProfileActivty;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a MyProfileActivty. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class MyProfileActivtyMembersInjector implements MembersInjector<MyProfileActivty> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The references are stored with no check and no get() call, so a null provider only fails
   * during injectMembers.
   */
  public MyProfileActivtyMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MyProfileActivty> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    return new MyProfileActivtyMembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(MyProfileActivty instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(MyProfileActivty instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * This is a direct field write into a class from another package, which needs the field to be
   * public. Null is stored unchanged, and a second call overwrites the value.
   */
  public static void injectPreferences(MyProfileActivty instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
