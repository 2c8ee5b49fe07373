/*
 * Supplies ObservationViewModel objects from three providers: ApiService, RxDataRepository and
 * Preferences. get() asks each provider once, in that order, and passes the values to
 * newInstance(), which calls the constructor; create() is a static route to the same factory.
 */
package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.preferences.Preferences;

public final class CacheStoreFactory implements Factory<ObservationViewModel> {
  private final Provider<ApiService> repository;

  private final Provider<RxDataRepository> settings;

  /**
   * Provider of the Preferences value that goes in as the third constructor argument.
   */
  private final Provider<Preferences> clock;

  public CacheStoreFactory(Provider<ApiService> repository,
      Provider<RxDataRepository> settings, Provider<Preferences> clock) {
    this.repository = repository;
    this.settings = settings;
    this.clock = clock;
  }

  @Override
  public ObservationViewModel get() {
    return newInstance(repository.get(), settings.get(), clock.get());
  }

  public static CacheStoreFactory create(Provider<ApiService> repository,
      Provider<RxDataRepository> settings, Provider<Preferences> clock) {
    return new CacheStoreFactory(repository, settings, clock);
  }

  public static ObservationViewModel newInstance(ApiService repository, RxDataRepository settings,
      Preferences clock) {
    return new ObservationViewModel(repository, settings, clock);
  }
}
