package app.viewmodel;

import app.api.ApiService;
import deps.DependencyProvider;
import di.FactoryProvider;

/**
 * Supplies a new ChangePasswordViewModel on each get(); the ApiService provider is queried every
 * call, not once.
 */
public final class ConfigFactory implements FactoryProvider<ChangePasswordViewModel> {
  private final DependencyProvider<ApiService> repository;

  public ConfigFactory(DependencyProvider<ApiService> repository) {
    this.repository = repository;
  }

  @Override
  public ChangePasswordViewModel get() {
    return newInstance(repository.get());
  }

  public static ConfigFactory create(DependencyProvider<ApiService> repository) {
    return new ConfigFactory(repository);
  }

  public static ChangePasswordViewModel newInstance(ApiService repository) {
    return new ChangePasswordViewModel(repository);
  }
}
