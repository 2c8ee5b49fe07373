/*
 * Supplies ChangePasswordViewModel objects by taking an ApiService from the stored provider and
 * passing it to the constructor; create() and newInstance() are static entry points for building
 * the factory or the view model directly.
 */
package app.viewmodel;

import app.api.ApiService;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConfigFactory implements Factory<ChangePasswordViewModel> {
  private final Provider<ApiService> repository;

  public ConfigFactory(Provider<ApiService> repository) {
    this.repository = repository;
  }

  @Override
  public ChangePasswordViewModel get() {
    return newInstance(repository.get());
  }

  public static ConfigFactory create(Provider<ApiService> repository) {
    return new ConfigFactory(repository);
  }

  public static ChangePasswordViewModel newInstance(ApiService repository) {
    return new ChangePasswordViewModel(repository);
  }
}
