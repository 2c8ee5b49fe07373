package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import deps.DependencyProvider;
import di.FactoryProvider;
import prefs.Preferences;

/**
 * Supplies a new LoginViewModel on every get(), with dependencies drawn from the providers at call
 * time.
 */
public final class SyncManagerFactory implements FactoryProvider<LoginViewModel> {
  private final DependencyProvider<ApiService> repository;

  private final DependencyProvider<Preferences> clock;

  private final DependencyProvider<ApiService> backupRepository;

  private final DependencyProvider<RxDataRepository> settings;

  public SyncManagerFactory(DependencyProvider<ApiService> repository,
      DependencyProvider<Preferences> clock, DependencyProvider<ApiService> backupRepository,
      DependencyProvider<RxDataRepository> settings) {
    this.repository = repository;
    this.clock = clock;
    this.backupRepository = backupRepository;
    this.settings = settings;
  }

  @Override
  public LoginViewModel get() {
    // Two ApiService values are passed by position; swapping repository and backupRepository would
    // still compile, so this order must match the LoginViewModel constructor.
    return newInstance(repository.get(), clock.get(), backupRepository.get(), settings.get());
  }

  public static SyncManagerFactory create(DependencyProvider<ApiService> repository,
      DependencyProvider<Preferences> clock, DependencyProvider<ApiService> backupRepository,
      DependencyProvider<RxDataRepository> settings) {
    return new SyncManagerFactory(repository, clock, backupRepository, settings);
  }

  public static LoginViewModel newInstance(ApiService repository, Preferences clock,
      ApiService backupRepository, RxDataRepository settings) {
    return new LoginViewModel(repository, clock, backupRepository, settings);
  }
}
