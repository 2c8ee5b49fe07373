/*
 * Builds ObservationCategoryWorker.ObservationCategoryWorkerFactory instances for Dagger from
 * provider-supplied dependencies. The constructor and create only store the ApiService,
 * Preferences and RxDataRepository providers. get() resolves them at call time and forwards the
 * values to newInstance, whose sole job is to invoke the nested type's constructor. Every get()
 * produces a separate instance.
 */
package com.valreto.kitchen.workmanager;

import app.api.ApiService;
import dagger.internal.Factory;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class ObservationCategoryWorkerFactory implements Factory<ObservationCategoryWorker.ObservationCategoryWorkerFactory> {
  private final Provider<ApiService> firstProvider;

  private final Provider<Preferences> secondProvider;

  private final Provider<RxDataRepository> thirdProvider;

  public ObservationCategoryWorkerFactory(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Static counterpart of the constructor; it too leaves the providers unread.
   */
  public static ObservationCategoryWorkerFactory create(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    return new ObservationCategoryWorkerFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static ObservationCategoryWorker.ObservationCategoryWorkerFactory newInstance(
      ApiService apiInterface, Preferences preferences, RxDataRepository dbHelper) {
    return new ObservationCategoryWorker.ObservationCategoryWorkerFactory(apiInterface, preferences, dbHelper);
  }

  @Override
  public ObservationCategoryWorker.ObservationCategoryWorkerFactory get() {
    // Arguments are resolved left to right.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
