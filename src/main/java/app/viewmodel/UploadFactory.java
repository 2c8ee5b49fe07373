/*
 * Supplies OrderViewModel objects by resolving an ApiService and an RxDataRepository from their
 * providers on each get() call and passing them, in that order, to the constructor through
 * newInstance().
 */
package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class UploadFactory implements Factory<OrderViewModel> {
  private final Provider<ApiService> repository;

  private final Provider<RxDataRepository> settings;

  public UploadFactory(Provider<ApiService> repository,
      Provider<RxDataRepository> settings) {
    this.repository = repository;
    this.settings = settings;
  }

  @Override
  public OrderViewModel get() {
    return newInstance(repository.get(), settings.get());
  }

  public static UploadFactory create(Provider<ApiService> repository,
      Provider<RxDataRepository> settings) {
    return new UploadFactory(repository, settings);
  }

  /**
   * Builds the view model from values already in hand, without going through the providers.
   */
  public static OrderViewModel newInstance(ApiService repository, RxDataRepository settings) {
    return new OrderViewModel(repository, settings);
  }
}
