package app.viewmodel;

import app.api.ApiService;
import app.dao.RxDataRepository;
import deps.DependencyProvider;
import di.FactoryProvider;

/**
 * Supplies a new MessageViewModel on each get(), fetching the ApiService and RxDataRepository from
 * their providers at call time.
 */
public final class ThemeFactory implements FactoryProvider<MessageViewModel> {
  private final DependencyProvider<ApiService> repository;

  private final DependencyProvider<RxDataRepository> settings;

  public ThemeFactory(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings) {
    this.repository = repository;
    this.settings = settings;
  }

  @Override
  public MessageViewModel get() {
    return newInstance(repository.get(), settings.get());
  }

  public static ThemeFactory create(DependencyProvider<ApiService> repository,
      DependencyProvider<RxDataRepository> settings) {
    return new ThemeFactory(repository, settings);
  }

  /**
   * get() delegates here, so direct callers and provider-based callers build identical instances.
   */
  public static MessageViewModel newInstance(ApiService repository, RxDataRepository settings) {
    return new MessageViewModel(repository, settings);
  }
}
