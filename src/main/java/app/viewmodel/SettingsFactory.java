package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import deps.DependencyProvider;
import di.FactoryProvider;

/**
 * Supplies a new MealPlannerViewModel on each get(), fetching the ApiService and RxDataRepository
 * from their providers at call time.
 */
public final class SettingsFactory implements FactoryProvider<MealPlannerViewModel> {
  private final DependencyProvider<ApiService> repository;

  private final DependencyProvider<RxDataRepository> settings;

  public SettingsFactory(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings) {
    this.repository = repository;
    this.settings = settings;
  }

  @Override
  public MealPlannerViewModel get() {
    return newInstance(repository.get(), settings.get());
  }

  public static SettingsFactory create(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings) {
    return new SettingsFactory(repository, settings);
  }

  /**
   * get() delegates here, so direct and provider-based callers build identical instances.
   */
  public static MealPlannerViewModel newInstance(ApiService repository,
      RxDataRepository settings) {
    return new MealPlannerViewModel(repository, settings);
  }
}
