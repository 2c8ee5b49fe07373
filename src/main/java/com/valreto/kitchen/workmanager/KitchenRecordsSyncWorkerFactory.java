/*
 * Produces KitchenRecordsSyncWorker.WorkerFactory instances for Dagger from three providers:
 * ApiService, Preferences and RxDataRepository. get() resolves all three at call time and passes
 * them through newInstance to the nested type's constructor. Repeated calls therefore give
 * distinct objects, each holding whatever the providers return at that moment.
 */
package com.valreto.kitchen.workmanager;

import app.api.ApiService;
import dagger.internal.Factory;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class KitchenRecordsSyncWorkerFactory implements Factory<KitchenRecordsSyncWorker.WorkerFactory> {
  private final Provider<ApiService> firstProvider;

  private final Provider<Preferences> secondProvider;

  private final Provider<RxDataRepository> thirdProvider;

  public KitchenRecordsSyncWorkerFactory(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static KitchenRecordsSyncWorkerFactory create(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    return new KitchenRecordsSyncWorkerFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Path for code that already holds the three dependencies; it performs no lookup of its own.
   */
  public static KitchenRecordsSyncWorker.WorkerFactory newInstance(ApiService apiInterface,
      Preferences preferences, RxDataRepository dbHelper) {
    return new KitchenRecordsSyncWorker.WorkerFactory(apiInterface, preferences, dbHelper);
  }

  @Override
  public KitchenRecordsSyncWorker.WorkerFactory get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
