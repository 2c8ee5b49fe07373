package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import deps.DependencyProvider;
import di.FactoryProvider;

/**
 * Supplies a new ProfileViewModel2 on each get(), fetching both dependencies from their providers
 * at call time.
 */
public final class LocaleFactory implements FactoryProvider<ProfileViewModel2> {
  private final DependencyProvider<ApiService> repository;

  private final DependencyProvider<RxDataRepository> settings;

  public LocaleFactory(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings) {
    this.repository = repository;
    this.settings = settings;
  }

  @Override
  public ProfileViewModel2 get() {
    return newInstance(repository.get(), settings.get());
  }

  public static LocaleFactory create(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings) {
    return new LocaleFactory(repository, settings);
  }

  /**
   * get() delegates here, so construction is defined in one place for both entry points.
   */
  public static ProfileViewModel2 newInstance(ApiService repository, RxDataRepository settings) {
    return new ProfileViewModel2(repository, settings);
  }
}
