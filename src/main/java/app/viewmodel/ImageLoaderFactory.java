package app.viewmodel;

import app.api.ApiService;
import deps.DependencyProvider;
import di.FactoryProvider;
import prefs.Preferences;

/**
 * Supplies a new ProfileViewModel on each get(); both the ApiService and Preferences providers are
 * queried per call.
 */
public final class ImageLoaderFactory implements FactoryProvider<ProfileViewModel> {
  private final DependencyProvider<ApiService> repository;

  private final DependencyProvider<Preferences> clock;

  public ImageLoaderFactory(DependencyProvider<ApiService> repository,
      DependencyProvider<Preferences> clock) {
    this.repository = repository;
    this.clock = clock;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(repository.get(), clock.get());
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static ImageLoaderFactory create(DependencyProvider<ApiService> repository,
      DependencyProvider<Preferences> clock) {
    return new ImageLoaderFactory(repository, clock);
  }

  public static ProfileViewModel newInstance(ApiService repository, Preferences clock) {
    return new ProfileViewModel(repository, clock);
  }
}
