/*
 * Supplies AlertViewModel objects from ApiService, Preferences and RxDataRepository providers;
 * get() fetches one value from each and passes them to newInstance() in the order the constructor
 * takes them, and create() wraps the three providers.
 */
package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.preferences.Preferences;

public final class PrefsRepoFactory implements Factory<AlertViewModel> {
  private final Provider<ApiService> repository;

  private final Provider<Preferences> clock;

  private final Provider<RxDataRepository> settings;

  public PrefsRepoFactory(Provider<ApiService> repository,
      Provider<Preferences> clock, Provider<RxDataRepository> settings) {
    this.repository = repository;
    this.clock = clock;
    this.settings = settings;
  }

  @Override
  public AlertViewModel get() {
    return newInstance(repository.get(), clock.get(), settings.get());
  }

  public static PrefsRepoFactory create(Provider<ApiService> repository,
      Provider<Preferences> clock, Provider<RxDataRepository> settings) {
    return new PrefsRepoFactory(repository, clock, settings);
  }

  /**
   * Preferences comes before RxDataRepository here, unlike in several sibling factories; because
   * the types differ, a swapped order fails to compile rather than passing the wrong value.
   */
  public static AlertViewModel newInstance(ApiService repository, Preferences clock,
      RxDataRepository settings) {
    return new AlertViewModel(repository, clock, settings);
  }
}
