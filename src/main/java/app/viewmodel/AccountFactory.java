/*
 * Supplies DishViewModel objects by pulling an ApiService and an RxDataRepository from their
 * providers on each get() call and handing both to the constructor; create() wraps the providers,
 * and newInstance() builds from values already in hand.
 */
package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AccountFactory implements Factory<DishViewModel> {
  private final Provider<ApiService> repository;

  private final Provider<RxDataRepository> settings;

  public AccountFactory(Provider<ApiService> repository,
      Provider<RxDataRepository> settings) {
    this.repository = repository;
    this.settings = settings;
  }

  /**
   * Each call builds a fresh DishViewModel through newInstance(), never a cached one.
   */
  @Override
  public DishViewModel get() {
    return newInstance(repository.get(), settings.get());
  }

  public static AccountFactory create(Provider<ApiService> repository,
      Provider<RxDataRepository> settings) {
    return new AccountFactory(repository, settings);
  }

  public static DishViewModel newInstance(ApiService repository, RxDataRepository settings) {
    return new DishViewModel(repository, settings);
  }
}
