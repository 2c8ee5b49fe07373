/*
 * Supplies LoginViewModel objects from four providers, two of them for ApiService. get() fetches
 * each value once and passes them to newInstance() in constructor order: the ApiService from
 * repository, Preferences, the ApiService from backupRepository, then RxDataRepository; create()
 * builds the factory from the same four providers.
 */
package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.preferences.Preferences;

public final class SyncManagerFactory implements Factory<LoginViewModel> {
  private final Provider<ApiService> repository;

  private final Provider<Preferences> clock;

  /**
   * Second ApiService provider; since it shares its type with repository, swapping the two in any
   * argument list still compiles, so their positions must be kept in line with the LoginViewModel
   * constructor by hand.
   */
  private final Provider<ApiService> backupRepository;

  private final Provider<RxDataRepository> settings;

  public SyncManagerFactory(Provider<ApiService> repository,
      Provider<Preferences> clock, Provider<ApiService> backupRepository,
      Provider<RxDataRepository> settings) {
    this.repository = repository;
    this.clock = clock;
    this.backupRepository = backupRepository;
    this.settings = settings;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(repository.get(), clock.get(), backupRepository.get(), settings.get());
  }

  public static SyncManagerFactory create(Provider<ApiService> repository,
      Provider<Preferences> clock, Provider<ApiService> backupRepository,
      Provider<RxDataRepository> settings) {
    return new SyncManagerFactory(repository, clock, backupRepository, settings);
  }

  public static LoginViewModel newInstance(ApiService repository, Preferences clock,
      ApiService backupRepository, RxDataRepository settings) {
    return new LoginViewModel(repository, clock, backupRepository, settings);
  }
}
