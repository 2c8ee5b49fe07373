/*
 * Hands ObservationsMultiLogPostWorker.ObservationsMultiLogPostWorkerFactory instances to Dagger.
 * An ApiService, a Preferences and an RxDataRepository arrive through providers held in fields.
 * Those providers are not read until get(), which collects one value from each and passes them in
 * order to newInstance, which in turn calls the nested type's constructor. Each call yields a new
 * object.
 */
package com.valreto.kitchen.workmanager;

import app.api.ApiService;
import dagger.internal.Factory;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class ObservationsMultiLogPostWorkerFactory implements Factory<ObservationsMultiLogPostWorker.ObservationsMultiLogPostWorkerFactory> {
  private final Provider<ApiService> firstProvider;

  private final Provider<Preferences> secondProvider;

  private final Provider<RxDataRepository> thirdProvider;

  public ObservationsMultiLogPostWorkerFactory(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static ObservationsMultiLogPostWorkerFactory create(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    return new ObservationsMultiLogPostWorkerFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Bypasses the providers entirely and takes already-built dependencies from the caller.
   */
  public static ObservationsMultiLogPostWorker.ObservationsMultiLogPostWorkerFactory newInstance(
      ApiService apiInterface, Preferences preferences, RxDataRepository dbHelper) {
    return new ObservationsMultiLogPostWorker.ObservationsMultiLogPostWorkerFactory(apiInterface, preferences, dbHelper);
  }

  @Override
  public ObservationsMultiLogPostWorker.ObservationsMultiLogPostWorkerFactory get() {
    // Any exception raised by a provider ends this call without a result.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
