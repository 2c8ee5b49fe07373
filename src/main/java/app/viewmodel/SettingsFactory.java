/*
 * Supplies MealPlannerViewModel objects by resolving an ApiService and an RxDataRepository from
 * their providers whenever get() runs and passing both to the constructor; create() and
 * newInstance() are the static entry points.
 */
package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SettingsFactory implements Factory<MealPlannerViewModel> {
  private final Provider<ApiService> repository;

  private final Provider<RxDataRepository> settings;

  public SettingsFactory(Provider<ApiService> repository,
      Provider<RxDataRepository> settings) {
    this.repository = repository;
    this.settings = settings;
  }

  @Override
  public MealPlannerViewModel get() {
    return newInstance(repository.get(), settings.get());
  }

  public static SettingsFactory create(Provider<ApiService> repository,
      Provider<RxDataRepository> settings) {
    return new SettingsFactory(repository, settings);
  }

  /**
   * Builds directly from resolved values, skipping the providers that get() would otherwise query.
   */
  public static MealPlannerViewModel newInstance(ApiService repository,
      RxDataRepository settings) {
    return new MealPlannerViewModel(repository, settings);
  }
}
