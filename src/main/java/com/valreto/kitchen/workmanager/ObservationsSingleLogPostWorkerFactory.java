/*
 * Supplies ObservationsSingleLogPostWorker.Factory objects through Dagger's Factory interface,
 * built from an ApiService, a Preferences and an RxDataRepository. get() reads the three stored
 * providers at call time and forwards the values to newInstance, which constructs the nested type,
 * so no instance is reused between calls.
 */
package com.valreto.kitchen.workmanager;

import app.api.ApiService;
import dagger.internal.Factory;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import app.preferences.Preferences;

/**
 * Unqualified Factory names Dagger's imported interface, and the worker's nested Factory is always
 * written with its outer class to keep the two distinct.
 */
public final class ObservationsSingleLogPostWorkerFactory implements Factory<ObservationsSingleLogPostWorker.Factory> {
  private final Provider<ApiService> firstProvider;

  private final Provider<Preferences> secondProvider;

  private final Provider<RxDataRepository> thirdProvider;

  public ObservationsSingleLogPostWorkerFactory(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static ObservationsSingleLogPostWorkerFactory create(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    return new ObservationsSingleLogPostWorkerFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static ObservationsSingleLogPostWorker.Factory newInstance(ApiService apiInterface,
      Preferences preferences, RxDataRepository dbHelper) {
    return new ObservationsSingleLogPostWorker.Factory(apiInterface, preferences, dbHelper);
  }

  @Override
  public ObservationsSingleLogPostWorker.Factory get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
