package app.activity;

import app.di.ViewModelFactory;
import com.valreto.kitchen.ui.activity.AllUserActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a AllUserActivity. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class AllUserActivityMembersInjector implements MembersInjector<AllUserActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AllUserActivityMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AllUserActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AllUserActivityMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AllUserActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AllUserActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
