package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import deps.DependencyProvider;
import di.FactoryProvider;

/**
 * Supplies a new OrderViewModel on each get(), fetching the ApiService and RxDataRepository from
 * their providers at call time.
 */
public final class UploadFactory implements FactoryProvider<OrderViewModel> {
  private final DependencyProvider<ApiService> repository;

  private final DependencyProvider<RxDataRepository> settings;

  public UploadFactory(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings) {
    this.repository = repository;
    this.settings = settings;
  }

  @Override
  public OrderViewModel get() {
    return newInstance(repository.get(), settings.get());
  }

  public static UploadFactory create(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings) {
    return new UploadFactory(repository, settings);
  }

  /**
   * get() delegates here, so construction is defined in one place.
   */
  public static OrderViewModel newInstance(ApiService repository, RxDataRepository settings) {
    return new OrderViewModel(repository, settings);
  }
}
