/*
 * Supplies KitchenFeedbackPostSyncWorker.KitchenWorkerFactory objects through Dagger's Factory
 * interface. The three stored providers hand over an ApiService, a Preferences and an
 * RxDataRepository, which get() forwards in that order to newInstance and then to the nested
 * type's constructor. Nothing is cached, so every get() yields a new instance.
 */
package com.valreto.kitchen.workmanager;

import app.api.ApiService;
import dagger.internal.Factory;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class KitchenFeedbackPostSyncWorkerFactory implements Factory<KitchenFeedbackPostSyncWorker.KitchenWorkerFactory> {
  private final Provider<ApiService> firstProvider;

  private final Provider<Preferences> secondProvider;

  private final Provider<RxDataRepository> thirdProvider;

  public KitchenFeedbackPostSyncWorkerFactory(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static KitchenFeedbackPostSyncWorkerFactory create(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    return new KitchenFeedbackPostSyncWorkerFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Takes ready-made dependencies directly, so callers that already hold them can skip the
   * providers.
   */
  public static KitchenFeedbackPostSyncWorker.KitchenWorkerFactory newInstance(
      ApiService apiService, Preferences preferences, RxDataRepository dbHelper) {
    return new KitchenFeedbackPostSyncWorker.KitchenWorkerFactory(apiService, preferences, dbHelper);
  }

  @Override
  public KitchenFeedbackPostSyncWorker.KitchenWorkerFactory get() {
    // The providers are queried left to right, and none of them is touched before this call.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
