package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import deps.DependencyProvider;
import di.FactoryProvider;

/**
 * Supplies a new UpcomingViewModel on each get(), fetching the ApiService and RxDataRepository
 * from their providers at call time.
 */
public final class DownloadFactory implements FactoryProvider<UpcomingViewModel> {
  private final DependencyProvider<ApiService> repository;

  private final DependencyProvider<RxDataRepository> settings;

  public DownloadFactory(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings) {
    this.repository = repository;
    this.settings = settings;
  }

  @Override
  public UpcomingViewModel get() {
    return newInstance(repository.get(), settings.get());
  }

  public static DownloadFactory create(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings) {
    return new DownloadFactory(repository, settings);
  }

  /**
   * get() delegates here, so construction is defined in one place.
   */
  public static UpcomingViewModel newInstance(ApiService repository, RxDataRepository settings) {
    return new UpcomingViewModel(repository, settings);
  }
}
