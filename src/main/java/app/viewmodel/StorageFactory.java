package app.viewmodel;

import app.api.ApiService;
import deps.DependencyProvider;
import di.FactoryProvider;

/**
 * Supplies a new IncidentViewModel on each get(); the ApiService provider is queried on every
 * call.
 */
public final class StorageFactory implements FactoryProvider<IncidentViewModel> {
  private final DependencyProvider<ApiService> repository;

  public StorageFactory(DependencyProvider<ApiService> repository) {
    this.repository = repository;
  }

  @Override
  public IncidentViewModel get() {
    return newInstance(repository.get());
  }

  public static StorageFactory create(DependencyProvider<ApiService> repository) {
    return new StorageFactory(repository);
  }

  public static IncidentViewModel newInstance(ApiService repository) {
    return new IncidentViewModel(repository);
  }
}
