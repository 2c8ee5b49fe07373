package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import deps.DependencyProvider;
import di.FactoryProvider;

/**
 * Supplies a new CareTasksViewModel on each get(), fetching the ApiService and RxDataRepository
 * from their providers at call time.
 */
public final class SearchFactory implements FactoryProvider<CareTasksViewModel> {
  private final DependencyProvider<ApiService> repository;

  private final DependencyProvider<RxDataRepository> settings;

  public SearchFactory(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings) {
    this.repository = repository;
    this.settings = settings;
  }

  @Override
  public CareTasksViewModel get() {
    return newInstance(repository.get(), settings.get());
  }

  public static SearchFactory create(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings) {
    return new SearchFactory(repository, settings);
  }

  /**
   * get() delegates here, so construction is defined in one place.
   */
  public static CareTasksViewModel newInstance(ApiService repository,
      RxDataRepository settings) {
    return new CareTasksViewModel(repository, settings);
  }
}
