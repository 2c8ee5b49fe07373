package app.activity;

import app.di.ViewModelFactory;
import com.valreto.kitchen.ui.activity.MessagesActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a MessagesActivity. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class MessagesActivityMembersInjector implements MembersInjector<MessagesActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MessagesActivityMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MessagesActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MessagesActivityMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MessagesActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MessagesActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
