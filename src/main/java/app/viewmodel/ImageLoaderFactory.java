/*
 * Supplies ProfileViewModel objects built from an ApiService and a Preferences value, each fetched
 * from its provider when get() runs; create() builds the factory and newInstance() builds the view
 * model from values already resolved.
 */
package app.viewmodel;

import app.api.ApiService;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.preferences.Preferences;

public final class ImageLoaderFactory implements Factory<ProfileViewModel> {
  private final Provider<ApiService> repository;

  /**
   * Provider of the Preferences passed as the second constructor argument.
   */
  private final Provider<Preferences> clock;

  public ImageLoaderFactory(Provider<ApiService> repository,
      Provider<Preferences> clock) {
    this.repository = repository;
    this.clock = clock;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(repository.get(), clock.get());
  }

  public static ImageLoaderFactory create(Provider<ApiService> repository,
      Provider<Preferences> clock) {
    return new ImageLoaderFactory(repository, clock);
  }

  public static ProfileViewModel newInstance(ApiService repository, Preferences clock) {
    return new ProfileViewModel(repository, clock);
  }
}
