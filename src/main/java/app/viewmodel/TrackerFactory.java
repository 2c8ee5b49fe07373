package app.viewmodel;

import app.api.ApiService;
import deps.DependencyProvider;
import di.FactoryProvider;

/**
 * Supplies a new MyRotaViewModel on each get(); the ApiService provider is queried on every call,
 * not once.
 */
public final class TrackerFactory implements FactoryProvider<MyRotaViewModel> {
  private final DependencyProvider<ApiService> repository;

  public TrackerFactory(DependencyProvider<ApiService> repository) {
    this.repository = repository;
  }

  @Override
  public MyRotaViewModel get() {
    return newInstance(repository.get());
  }

  public static TrackerFactory create(DependencyProvider<ApiService> repository) {
    return new TrackerFactory(repository);
  }

  public static MyRotaViewModel newInstance(ApiService repository) {
    return new MyRotaViewModel(repository);
  }
}
