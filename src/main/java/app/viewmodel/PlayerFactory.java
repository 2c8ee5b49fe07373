package app.viewmodel;

import app.api.ApiService;
import deps.DependencyProvider;
import di.FactoryProvider;

/**
 * Supplies a new ResidentListViewModel on each get(); the ApiService provider is queried on every
 * call, not once.
 */
public final class PlayerFactory implements FactoryProvider<ResidentListViewModel> {
  private final DependencyProvider<ApiService> repository;

  public PlayerFactory(DependencyProvider<ApiService> repository) {
    this.repository = repository;
  }

  @Override
  public ResidentListViewModel get() {
    return newInstance(repository.get());
  }

  public static PlayerFactory create(DependencyProvider<ApiService> repository) {
    return new PlayerFactory(repository);
  }

  public static ResidentListViewModel newInstance(ApiService repository) {
    return new ResidentListViewModel(repository);
  }
}
