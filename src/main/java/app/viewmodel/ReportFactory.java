package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import deps.DependencyProvider;
import di.FactoryProvider;
import prefs.Preferences;

/**
 * Supplies a new DashboardViewModel on each get(); each call fetches all three dependencies again
 * from their providers.
 */
public final class ReportFactory implements FactoryProvider<DashboardViewModel> {
  private final DependencyProvider<ApiService> repository;

  private final DependencyProvider<Preferences> clock;

  private final DependencyProvider<RxDataRepository> settings;

  public ReportFactory(DependencyProvider<ApiService> repository,
      DependencyProvider<Preferences> clock, DependencyProvider<RxDataRepository> settings) {
    this.repository = repository;
    this.clock = clock;
    this.settings = settings;
  }

  @Override
  public DashboardViewModel get() {
    return newInstance(repository.get(), clock.get(), settings.get());
  }

  public static ReportFactory create(DependencyProvider<ApiService> repository,
      DependencyProvider<Preferences> clock, DependencyProvider<RxDataRepository> settings) {
    return new ReportFactory(repository, clock, settings);
  }

  /**
   * Builds the view model from already-resolved dependencies; get() delegates here so both paths
   * construct it the same way.
   */
  public static DashboardViewModel newInstance(ApiService repository, Preferences clock,
      RxDataRepository settings) {
    return new DashboardViewModel(repository, clock, settings);
  }
}
