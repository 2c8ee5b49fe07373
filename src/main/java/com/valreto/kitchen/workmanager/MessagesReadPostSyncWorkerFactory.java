/*
 * Provides MessagesReadPostSyncWorker.Factory instances to Dagger. It stores providers for
 * ApiService, Preferences and RxDataRepository without reading them. get() draws one value from
 * each provider and passes them through newInstance to the nested Factory constructor, returning a
 * new object on every call.
 */
package com.valreto.kitchen.workmanager;

import app.api.ApiService;
import dagger.internal.Factory;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import app.preferences.Preferences;

/**
 * The bare name Factory refers to Dagger's imported interface, so the worker's nested type is
 * written qualified to avoid the clash.
 */
public final class MessagesReadPostSyncWorkerFactory implements Factory<MessagesReadPostSyncWorker.Factory> {
  private final Provider<ApiService> firstProvider;

  private final Provider<Preferences> secondProvider;

  private final Provider<RxDataRepository> thirdProvider;

  public MessagesReadPostSyncWorkerFactory(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static MessagesReadPostSyncWorkerFactory create(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    return new MessagesReadPostSyncWorkerFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static MessagesReadPostSyncWorker.Factory newInstance(ApiService apiService,
      Preferences preferences, RxDataRepository dbHelper) {
    return new MessagesReadPostSyncWorker.Factory(apiService, preferences, dbHelper);
  }

  @Override
  public MessagesReadPostSyncWorker.Factory get() {
    // Lookups follow the constructor's parameter order.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
