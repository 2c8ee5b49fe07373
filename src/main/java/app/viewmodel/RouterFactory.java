package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import deps.DependencyProvider;
import di.FactoryProvider;
import prefs.Preferences;

/**
 * Supplies a new CareHomeGroupViewModel on each get(); all three dependencies are fetched from
 * their providers per call.
 */
public final class RouterFactory implements FactoryProvider<CareHomeGroupViewModel> {
  private final DependencyProvider<ApiService> repository;

  private final DependencyProvider<RxDataRepository> settings;

  private final DependencyProvider<Preferences> clock;

  public RouterFactory(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings, DependencyProvider<Preferences> clock) {
    this.repository = repository;
    this.settings = settings;
    this.clock = clock;
  }

  @Override
  public CareHomeGroupViewModel get() {
    return newInstance(repository.get(), settings.get(), clock.get());
  }

  public static RouterFactory create(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings, DependencyProvider<Preferences> clock) {
    return new RouterFactory(repository, settings, clock);
  }

  /**
   * Parameter order is ApiService, RxDataRepository, Preferences; get() passes the provider
   * results in that same order.
   */
  public static CareHomeGroupViewModel newInstance(ApiService repository,
      RxDataRepository settings, Preferences clock) {
    return new CareHomeGroupViewModel(repository, settings, clock);
  }
}
