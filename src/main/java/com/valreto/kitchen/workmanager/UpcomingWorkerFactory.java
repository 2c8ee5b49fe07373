/*
 * Builds UpcomingWorker.UpcomingWorkerFactory objects for Dagger. It stores providers for
 * ApiService, Preferences and RxDataRepository without reading them. get() later resolves all
 * three and forwards them through newInstance to the nested type's constructor, giving a new
 * instance on each call.
 */
package com.valreto.kitchen.workmanager;

import app.api.ApiService;
import dagger.internal.Factory;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class UpcomingWorkerFactory implements Factory<UpcomingWorker.UpcomingWorkerFactory> {
  private final Provider<ApiService> firstProvider;

  private final Provider<Preferences> secondProvider;

  private final Provider<RxDataRepository> thirdProvider;

  public UpcomingWorkerFactory(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static UpcomingWorkerFactory create(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    return new UpcomingWorkerFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Static route that takes the three dependencies directly instead of resolving them from
   * providers.
   */
  public static UpcomingWorker.UpcomingWorkerFactory newInstance(ApiService apiInterface,
      Preferences preferences, RxDataRepository dbHelper) {
    return new UpcomingWorker.UpcomingWorkerFactory(apiInterface, preferences, dbHelper);
  }

  @Override
  public UpcomingWorker.UpcomingWorkerFactory get() {
    // Providers are consulted in parameter order: ApiService, then Preferences, then
    // RxDataRepository.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
