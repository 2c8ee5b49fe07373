/*
 * Supplies DishFeedbackViewModel objects: get() draws an ApiService and an RxDataRepository from
 * the stored providers and passes them to newInstance(), which calls the constructor with the
 * arguments in the same order.
 */
package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotifierFactory implements Factory<DishFeedbackViewModel> {
  private final Provider<ApiService> repository;

  private final Provider<RxDataRepository> settings;

  public NotifierFactory(Provider<ApiService> repository,
      Provider<RxDataRepository> settings) {
    this.repository = repository;
    this.settings = settings;
  }

  @Override
  public DishFeedbackViewModel get() {
    return newInstance(repository.get(), settings.get());
  }

  /**
   * Static route to a factory over the given providers; no provider is queried until get() runs.
   */
  public static NotifierFactory create(Provider<ApiService> repository,
      Provider<RxDataRepository> settings) {
    return new NotifierFactory(repository, settings);
  }

  public static DishFeedbackViewModel newInstance(ApiService repository,
      RxDataRepository settings) {
    return new DishFeedbackViewModel(repository, settings);
  }
}
