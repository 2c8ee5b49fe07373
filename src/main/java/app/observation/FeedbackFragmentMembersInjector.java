package app.observation;

import app.di.ViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a FeedbackFragment. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class FeedbackFragmentMembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public FeedbackFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FeedbackFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new FeedbackFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FeedbackFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
