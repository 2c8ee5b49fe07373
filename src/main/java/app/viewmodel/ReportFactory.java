/*
 * Supplies DashboardViewModel objects from ApiService, Preferences and RxDataRepository providers;
 * get() fetches one value from each, in that order, and hands them to newInstance(), which calls
 * the constructor, while create() wraps the three providers.
 */
package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.preferences.Preferences;

public final class ReportFactory implements Factory<DashboardViewModel> {
  private final Provider<ApiService> repository;

  private final Provider<Preferences> clock;

  private final Provider<RxDataRepository> settings;

  public ReportFactory(Provider<ApiService> repository,
      Provider<Preferences> clock, Provider<RxDataRepository> settings) {
    this.repository = repository;
    this.clock = clock;
    this.settings = settings;
  }

  /**
   * Each call queries all three providers again and returns a new DashboardViewModel, so nothing
   * is shared through this factory itself.
   */
  @Override
  public DashboardViewModel get() {
    return newInstance(repository.get(), clock.get(), settings.get());
  }

  public static ReportFactory create(Provider<ApiService> repository,
      Provider<Preferences> clock, Provider<RxDataRepository> settings) {
    return new ReportFactory(repository, clock, settings);
  }

  public static DashboardViewModel newInstance(ApiService repository, Preferences clock,
      RxDataRepository settings) {
    return new DashboardViewModel(repository, clock, settings);
  }
}
