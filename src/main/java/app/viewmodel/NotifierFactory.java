package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import deps.DependencyProvider;
import di.FactoryProvider;

/**
 * Supplies a new DishFeedbackViewModel on each get(), fetching the ApiService and RxDataRepository
 * from their providers at call time.
 */
public final class NotifierFactory implements FactoryProvider<DishFeedbackViewModel> {
  private final DependencyProvider<ApiService> repository;

  private final DependencyProvider<RxDataRepository> settings;

  public NotifierFactory(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings) {
    this.repository = repository;
    this.settings = settings;
  }

  @Override
  public DishFeedbackViewModel get() {
    return newInstance(repository.get(), settings.get());
  }

  public static NotifierFactory create(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings) {
    return new NotifierFactory(repository, settings);
  }

  /**
   * get() delegates here, so direct and provider-based callers build identical instances.
   */
  public static DishFeedbackViewModel newInstance(ApiService repository,
      RxDataRepository settings) {
    return new DishFeedbackViewModel(repository, settings);
  }
}
