/*
 * Supplies MessageViewModel objects: get() pulls an ApiService and an RxDataRepository from the
 * stored providers and passes them to newInstance(), which constructs a new view model on each
 * call.
 */
package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ThemeFactory implements Factory<MessageViewModel> {
  private final Provider<ApiService> repository;

  private final Provider<RxDataRepository> settings;

  public ThemeFactory(Provider<ApiService> repository,
      Provider<RxDataRepository> settings) {
    this.repository = repository;
    this.settings = settings;
  }

  @Override
  public MessageViewModel get() {
    return newInstance(repository.get(), settings.get());
  }

  /**
   * Only stores the providers; none of them is queried until get() is called.
   */
  public static ThemeFactory create(Provider<ApiService> repository,
      Provider<RxDataRepository> settings) {
    return new ThemeFactory(repository, settings);
  }

  public static MessageViewModel newInstance(ApiService repository, RxDataRepository settings) {
    return new MessageViewModel(repository, settings);
  }
}
