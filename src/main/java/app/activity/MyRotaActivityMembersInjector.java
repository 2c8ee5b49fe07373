/*
 * Injects a ViewModelFactory and a Preferences value into a MyRotaActivity. The Preferences value
 * lands in the activity's field named prefrence. injectMembers reads the factory provider first,
 * then prefrenceProvider, and each value passes through a static setter.
 */
package app.activity;

import app.di.ViewModelFactory;
import app.preferences.Preferences;
import com.valreto.kitchen.ui.activity.MyRotaActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a MyRotaActivity. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class MyRotaActivityMembersInjector implements MembersInjector<MyRotaActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Preferences> prefrenceProvider;

  /**
   * Both providers are stored without being called, so a null provider throws only once
   * injectMembers runs.
   */
  public MyRotaActivityMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> prefrenceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefrenceProvider = prefrenceProvider;
  }

  public static MembersInjector<MyRotaActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> prefrenceProvider) {
    return new MyRotaActivityMembersInjector(viewModelFactoryProvider, prefrenceProvider);
  }

  @Override
  public void injectMembers(MyRotaActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, prefrenceProvider.get());
  }

  public static void injectViewModelFactory(MyRotaActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writing prefrence from another package requires that field to be public. A null value is kept
   * as given, and later calls overwrite it.
   */
  public static void injectPreferences(MyRotaActivity instance, Preferences prefrence) {
    instance.prefrence = prefrence;
  }
}
