/*
 * Supplies CareHomeGroupViewModel objects from ApiService, RxDataRepository and Preferences
 * providers; get() resolves one value from each, in that order, and passes them to newInstance(),
 * which constructs the view model, and create() builds the factory.
 */
package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.preferences.Preferences;

public final class RouterFactory implements Factory<CareHomeGroupViewModel> {
  private final Provider<ApiService> repository;

  private final Provider<RxDataRepository> settings;

  /**
   * Provider of the Preferences value, the last constructor argument; it is queried after the
   * other two providers on every get().
   */
  private final Provider<Preferences> clock;

  public RouterFactory(Provider<ApiService> repository,
      Provider<RxDataRepository> settings, Provider<Preferences> clock) {
    this.repository = repository;
    this.settings = settings;
    this.clock = clock;
  }

  @Override
  public CareHomeGroupViewModel get() {
    return newInstance(repository.get(), settings.get(), clock.get());
  }

  public static RouterFactory create(Provider<ApiService> repository,
      Provider<RxDataRepository> settings, Provider<Preferences> clock) {
    return new RouterFactory(repository, settings, clock);
  }

  public static CareHomeGroupViewModel newInstance(ApiService repository,
      RxDataRepository settings, Preferences clock) {
    return new CareHomeGroupViewModel(repository, settings, clock);
  }
}
