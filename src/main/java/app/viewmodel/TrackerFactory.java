/*
 * Supplies MyRotaViewModel objects from one ApiService provider, fetched on each get() call and
 * passed to the constructor through newInstance(); create() builds the factory.
 */
package app.viewmodel;

import app.api.ApiService;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class TrackerFactory implements Factory<MyRotaViewModel> {
  private final Provider<ApiService> repository;

  public TrackerFactory(Provider<ApiService> repository) {
    this.repository = repository;
  }

  @Override
  public MyRotaViewModel get() {
    return newInstance(repository.get());
  }

  public static TrackerFactory create(Provider<ApiService> repository) {
    return new TrackerFactory(repository);
  }

  public static MyRotaViewModel newInstance(ApiService repository) {
    return new MyRotaViewModel(repository);
  }
}
