/*
 * Gives an OfflineStatusActivity its ViewModelFactory. injectMembers reads the one provider kept
 * since construction and hands the value to the static setter.
 */
package app.activity;

import app.di.ViewModelFactory;
import com.valreto.kitchen.ui.activity.OfflineStatusActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a OfflineStatusActivity. The component calls the static inject
 * methods directly; injectMembers does the same from providers.
 */
public final class OfflineStatusActivityMembersInjector implements MembersInjector<OfflineStatusActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The provider is only stored here, so a null provider shows up only when injectMembers calls
   * get().
   */
  public OfflineStatusActivityMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OfflineStatusActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new OfflineStatusActivityMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OfflineStatusActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The activity lives in another package, so viewModelFactory must be public for this write. Null
   * passes unchecked, and a later call replaces the value.
   */
  public static void injectViewModelFactory(OfflineStatusActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
