/*
 * Supplies CareTasksViewModel objects: get() fetches an ApiService and an RxDataRepository from
 * the stored providers and passes them, in that order, to newInstance(), which calls the
 * constructor.
 */
package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SearchFactory implements Factory<CareTasksViewModel> {
  private final Provider<ApiService> repository;

  private final Provider<RxDataRepository> settings;

  public SearchFactory(Provider<ApiService> repository,
      Provider<RxDataRepository> settings) {
    this.repository = repository;
    this.settings = settings;
  }

  /**
   * A new CareTasksViewModel results from every call, since newInstance() always constructs one.
   */
  @Override
  public CareTasksViewModel get() {
    return newInstance(repository.get(), settings.get());
  }

  public static SearchFactory create(Provider<ApiService> repository,
      Provider<RxDataRepository> settings) {
    return new SearchFactory(repository, settings);
  }

  public static CareTasksViewModel newInstance(ApiService repository,
      RxDataRepository settings) {
    return new CareTasksViewModel(repository, settings);
  }
}
