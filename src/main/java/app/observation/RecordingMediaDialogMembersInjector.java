/*
 * Injects RecordingMediaDialog's two ViewModelFactory fields, factory and homeViewModelFactory,
 * from two separate providers of the same type. injectMembers calls get() on each once per call;
 * whether both fields end up holding one object depends only on what those providers return.
 */
package app.observation;

import app.di.ViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a RecordingMediaDialog. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class RecordingMediaDialogMembersInjector implements MembersInjector<RecordingMediaDialog> {
  private final Provider<ViewModelFactory> factoryProvider;

  /**
   * Its own provider, so the two fields can receive different factories.
   */
  private final Provider<ViewModelFactory> homeViewModelFactoryProvider;

  public RecordingMediaDialogMembersInjector(Provider<ViewModelFactory> factoryProvider, Provider<ViewModelFactory> homeViewModelFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
  }

  public static MembersInjector<RecordingMediaDialog> create(Provider<ViewModelFactory> factoryProvider, Provider<ViewModelFactory> homeViewModelFactoryProvider) {
    return new RecordingMediaDialogMembersInjector(factoryProvider, homeViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RecordingMediaDialog instance) {
    // Order matters only on failure: if factoryProvider throws, homeViewModelFactory stays unset.
    injectFactory(instance, factoryProvider.get());
    injectHomeViewModelFactory(instance, homeViewModelFactoryProvider.get());
  }

  public static void injectFactory(RecordingMediaDialog instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectHomeViewModelFactory(RecordingMediaDialog instance, ViewModelFactory homeViewModelFactory) {
    instance.homeViewModelFactory = homeViewModelFactory;
  }
}
