package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import deps.DependencyProvider;
import di.FactoryProvider;
import prefs.Preferences;

/**
 * Supplies a new ResidentRecordsRepository on each get(); dependencies come from the providers at
 * call time, so results share nothing unless a provider shares it.
 */
public final class NetworkClientFactory implements FactoryProvider<ResidentRecordsRepository> {
  private final DependencyProvider<ApiService> repository;

  private final DependencyProvider<RxDataRepository> settings;

  private final DependencyProvider<Preferences> clock;

  public NetworkClientFactory(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings, DependencyProvider<Preferences> clock) {
    this.repository = repository;
    this.settings = settings;
    this.clock = clock;
  }

  @Override
  public ResidentRecordsRepository get() {
    return newInstance(repository.get(), settings.get(), clock.get());
  }

  public static NetworkClientFactory create(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings, DependencyProvider<Preferences> clock) {
    return new NetworkClientFactory(repository, settings, clock);
  }

  /**
   * Usable without providers, when dependencies are already at hand.
   */
  public static ResidentRecordsRepository newInstance(ApiService repository,
      RxDataRepository settings, Preferences clock) {
    return new ResidentRecordsRepository(repository, settings, clock);
  }
}
