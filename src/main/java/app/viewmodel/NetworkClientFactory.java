/*
 * Supplies ResidentRecordsRepository objects from ApiService, RxDataRepository and Preferences
 * providers. get() fetches one value from each provider, left to right, and forwards them to
 * newInstance(), which constructs the repository; create() is the static way to build this factory
 * from the three providers.
 */
package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.preferences.Preferences;

public final class NetworkClientFactory implements Factory<ResidentRecordsRepository> {
  private final Provider<ApiService> repository;

  private final Provider<RxDataRepository> settings;

  private final Provider<Preferences> clock;

  public NetworkClientFactory(Provider<ApiService> repository,
      Provider<RxDataRepository> settings, Provider<Preferences> clock) {
    this.repository = repository;
    this.settings = settings;
    this.clock = clock;
  }

  /**
   * Nothing is cached here, so two calls give two distinct repositories.
   */
  @Override
  public ResidentRecordsRepository get() {
    return newInstance(repository.get(), settings.get(), clock.get());
  }

  public static NetworkClientFactory create(Provider<ApiService> repository,
      Provider<RxDataRepository> settings, Provider<Preferences> clock) {
    return new NetworkClientFactory(repository, settings, clock);
  }

  public static ResidentRecordsRepository newInstance(ApiService repository,
      RxDataRepository settings, Preferences clock) {
    return new ResidentRecordsRepository(repository, settings, clock);
  }
}
