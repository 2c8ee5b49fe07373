/*
 * Supplies UpcomingViewModel objects: get() pulls an ApiService and an RxDataRepository from the
 * two stored providers and passes them, in that order, to newInstance(), which calls the
 * constructor.
 */
package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class DownloadFactory implements Factory<UpcomingViewModel> {
  private final Provider<ApiService> repository;

  private final Provider<RxDataRepository> settings;

  public DownloadFactory(Provider<ApiService> repository,
      Provider<RxDataRepository> settings) {
    this.repository = repository;
    this.settings = settings;
  }

  /**
   * No instance is kept between calls, so every get() returns a separate UpcomingViewModel.
   */
  @Override
  public UpcomingViewModel get() {
    return newInstance(repository.get(), settings.get());
  }

  public static DownloadFactory create(Provider<ApiService> repository,
      Provider<RxDataRepository> settings) {
    return new DownloadFactory(repository, settings);
  }

  public static UpcomingViewModel newInstance(ApiService repository, RxDataRepository settings) {
    return new UpcomingViewModel(repository, settings);
  }
}
