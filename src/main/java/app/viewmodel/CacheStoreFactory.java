package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import deps.DependencyProvider;
import di.FactoryProvider;
import prefs.Preferences;

/**
 * Supplies a new ObservationViewModel on each get(), drawing every dependency from its provider at
 * call time.
 */
public final class CacheStoreFactory implements FactoryProvider<ObservationViewModel> {
  private final DependencyProvider<ApiService> repository;

  private final DependencyProvider<RxDataRepository> settings;

  private final DependencyProvider<Preferences> clock;

  public CacheStoreFactory(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings, DependencyProvider<Preferences> clock) {
    this.repository = repository;
    this.settings = settings;
    this.clock = clock;
  }

  @Override
  public ObservationViewModel get() {
    return newInstance(repository.get(), settings.get(), clock.get());
  }

  public static CacheStoreFactory create(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings, DependencyProvider<Preferences> clock) {
    return new CacheStoreFactory(repository, settings, clock);
  }

  /**
   * Argument order here is ApiService, RxDataRepository, Preferences, unlike some sibling
   * factories; the distinct types keep a mismatch from compiling.
   */
  public static ObservationViewModel newInstance(ApiService repository, RxDataRepository settings,
      Preferences clock) {
    return new ObservationViewModel(repository, settings, clock);
  }
}
