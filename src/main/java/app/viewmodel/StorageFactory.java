/*
 * Supplies IncidentViewModel objects from a single ApiService provider: get() fetches the service
 * and newInstance() constructs a new view model with it; create() builds the factory.
 */
package app.viewmodel;

import app.api.ApiService;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class StorageFactory implements Factory<IncidentViewModel> {
  private final Provider<ApiService> repository;

  public StorageFactory(Provider<ApiService> repository) {
    this.repository = repository;
  }

  @Override
  public IncidentViewModel get() {
    return newInstance(repository.get());
  }

  public static StorageFactory create(Provider<ApiService> repository) {
    return new StorageFactory(repository);
  }

  public static IncidentViewModel newInstance(ApiService repository) {
    return new IncidentViewModel(repository);
  }
}
