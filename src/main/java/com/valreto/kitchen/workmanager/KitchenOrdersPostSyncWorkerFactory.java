/*
 * Builds KitchenOrdersPostSyncWorker.KitchenOrdersWorkerFactory objects on demand for Dagger. The
 * constructor only stores providers for ApiService, Preferences and RxDataRepository. Later, get()
 * asks each provider for a value and hands the three to newInstance, which calls the nested type's
 * constructor. Each get() creates a separate object.
 */
package com.valreto.kitchen.workmanager;

import app.api.ApiService;
import dagger.internal.Factory;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class KitchenOrdersPostSyncWorkerFactory implements Factory<KitchenOrdersPostSyncWorker.KitchenOrdersWorkerFactory> {
  private final Provider<ApiService> firstProvider;

  private final Provider<Preferences> secondProvider;

  private final Provider<RxDataRepository> thirdProvider;

  public KitchenOrdersPostSyncWorkerFactory(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Static form of the constructor; it stores the same three providers without reading them.
   */
  public static KitchenOrdersPostSyncWorkerFactory create(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    return new KitchenOrdersPostSyncWorkerFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static KitchenOrdersPostSyncWorker.KitchenOrdersWorkerFactory newInstance(
      ApiService apiInterface, Preferences preferences, RxDataRepository dbHelper) {
    return new KitchenOrdersPostSyncWorker.KitchenOrdersWorkerFactory(apiInterface, preferences, dbHelper);
  }

  @Override
  public KitchenOrdersPostSyncWorker.KitchenOrdersWorkerFactory get() {
    // A null provider, or one whose get() throws, fails here rather than when this factory is
    // built.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
