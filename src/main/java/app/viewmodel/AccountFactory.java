package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import deps.DependencyProvider;
import di.FactoryProvider;

/**
 * Supplies a new DishViewModel on each get(), fetching the ApiService and RxDataRepository from
 * their providers at call time.
 */
public final class AccountFactory implements FactoryProvider<DishViewModel> {
  private final DependencyProvider<ApiService> repository;

  private final DependencyProvider<RxDataRepository> settings;

  public AccountFactory(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings) {
    this.repository = repository;
    this.settings = settings;
  }

  @Override
  public DishViewModel get() {
    return newInstance(repository.get(), settings.get());
  }

  public static AccountFactory create(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings) {
    return new AccountFactory(repository, settings);
  }

  /**
   * get() delegates here, so any change to construction belongs in this method.
   */
  public static DishViewModel newInstance(ApiService repository, RxDataRepository settings) {
    return new DishViewModel(repository, settings);
  }
}
