/*
 * Supplies AppUpdateViewModel objects from one ApiService provider, fetched on every get() call
 * and handed to the constructor through newInstance(); create() builds the factory from that
 * provider.
 */
package app.viewmodel;

import app.api.ApiService;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ScannerFactory implements Factory<AppUpdateViewModel> {
  private final Provider<ApiService> repository;

  public ScannerFactory(Provider<ApiService> repository) {
    this.repository = repository;
  }

  @Override
  public AppUpdateViewModel get() {
    return newInstance(repository.get());
  }

  public static ScannerFactory create(Provider<ApiService> repository) {
    return new ScannerFactory(repository);
  }

  public static AppUpdateViewModel newInstance(ApiService repository) {
    return new AppUpdateViewModel(repository);
  }
}
