/*
 * Supplies ResidentListViewModel objects from one ApiService provider, which is queried on every
 * get() call; newInstance() builds the view model from a ready ApiService and create() builds the
 * factory.
 */
package app.viewmodel;

import app.api.ApiService;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class PlayerFactory implements Factory<ResidentListViewModel> {
  private final Provider<ApiService> repository;

  public PlayerFactory(Provider<ApiService> repository) {
    this.repository = repository;
  }

  @Override
  public ResidentListViewModel get() {
    return newInstance(repository.get());
  }

  public static PlayerFactory create(Provider<ApiService> repository) {
    return new PlayerFactory(repository);
  }

  public static ResidentListViewModel newInstance(ApiService repository) {
    return new ResidentListViewModel(repository);
  }
}
