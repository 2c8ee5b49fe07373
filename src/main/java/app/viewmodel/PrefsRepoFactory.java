package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import deps.DependencyProvider;
import di.FactoryProvider;
import prefs.Preferences;

/**
 * Supplies a new AlertViewModel on every get(); nothing is cached, so each call yields a distinct
 * instance.
 */
public final class PrefsRepoFactory implements FactoryProvider<AlertViewModel> {
  private final DependencyProvider<ApiService> repository;

  private final DependencyProvider<Preferences> clock;

  private final DependencyProvider<RxDataRepository> settings;

  public PrefsRepoFactory(DependencyProvider<ApiService> repository,
      DependencyProvider<Preferences> clock, DependencyProvider<RxDataRepository> settings) {
    this.repository = repository;
    this.clock = clock;
    this.settings = settings;
  }

  @Override
  public AlertViewModel get() {
    // Providers are read at get() time, not at construction, so each instance receives whatever
    // the providers return then.
    return newInstance(repository.get(), clock.get(), settings.get());
  }

  public static PrefsRepoFactory create(DependencyProvider<ApiService> repository,
      DependencyProvider<Preferences> clock, DependencyProvider<RxDataRepository> settings) {
    return new PrefsRepoFactory(repository, clock, settings);
  }

  public static AlertViewModel newInstance(ApiService repository, Preferences clock,
      RxDataRepository settings) {
    return new AlertViewModel(repository, clock, settings);
  }
}
