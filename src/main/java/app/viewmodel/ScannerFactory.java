package app.viewmodel;

import app.api.ApiService;
import deps.DependencyProvider;
import di.FactoryProvider;

/**
 * Supplies a new AppUpdateViewModel on each get(); the ApiService provider is queried on every
 * call, not once.
 */
public final class ScannerFactory implements FactoryProvider<AppUpdateViewModel> {
  private final DependencyProvider<ApiService> repository;

  public ScannerFactory(DependencyProvider<ApiService> repository) {
    this.repository = repository;
  }

  @Override
  public AppUpdateViewModel get() {
    return newInstance(repository.get());
  }

  public static ScannerFactory create(DependencyProvider<ApiService> repository) {
    return new ScannerFactory(repository);
  }

  public static AppUpdateViewModel newInstance(ApiService repository) {
    return new AppUpdateViewModel(repository);
  }
}
