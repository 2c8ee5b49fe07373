/*
 * Hands out MessagesPostSyncWorker.Factory objects via Dagger's Factory contract, built from an
 * ApiService, a Preferences and an RxDataRepository read from stored providers. Only get() reads
 * the providers, and it passes the values to newInstance by position. Because the three types
 * differ, putting them in the wrong order would fail to compile.
 */
package com.valreto.kitchen.workmanager;

import app.api.ApiService;
import dagger.internal.Factory;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import app.preferences.Preferences;

/**
 * Unqualified Factory here is Dagger's interface from the import, while the worker's nested type
 * is always written as MessagesPostSyncWorker.Factory to keep the two apart.
 */
public final class MessagesPostSyncWorkerFactory implements Factory<MessagesPostSyncWorker.Factory> {
  private final Provider<ApiService> firstProvider;

  private final Provider<Preferences> secondProvider;

  private final Provider<RxDataRepository> thirdProvider;

  public MessagesPostSyncWorkerFactory(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static MessagesPostSyncWorkerFactory create(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    return new MessagesPostSyncWorkerFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static MessagesPostSyncWorker.Factory newInstance(ApiService apiService,
      Preferences preferences, RxDataRepository dbHelper) {
    return new MessagesPostSyncWorker.Factory(apiService, preferences, dbHelper);
  }

  @Override
  public MessagesPostSyncWorker.Factory get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
