/*
 * Supplies ProfileViewModel2 objects, resolving an ApiService and an RxDataRepository from the
 * stored providers on every get() call and passing them to the constructor through newInstance().
 */
package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class LocaleFactory implements Factory<ProfileViewModel2> {
  private final Provider<ApiService> repository;

  private final Provider<RxDataRepository> settings;

  public LocaleFactory(Provider<ApiService> repository,
      Provider<RxDataRepository> settings) {
    this.repository = repository;
    this.settings = settings;
  }

  @Override
  public ProfileViewModel2 get() {
    return newInstance(repository.get(), settings.get());
  }

  public static LocaleFactory create(Provider<ApiService> repository,
      Provider<RxDataRepository> settings) {
    return new LocaleFactory(repository, settings);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without going through
   * any provider.
   */
  public static ProfileViewModel2 newInstance(ApiService repository, RxDataRepository settings) {
    return new ProfileViewModel2(repository, settings);
  }
}
