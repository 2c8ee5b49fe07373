/*
 * Supplies AutoSyncWorker.AutoSyncWorkerFactory objects to Dagger by taking an ApiService and a
 * Preferences from two stored providers and passing them to that type's constructor. The providers
 * are read only inside get(), so building this class creates no dependencies yet.
 */
package com.valreto.kitchen.workmanager;

import app.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class AutoSyncWorkerFactory implements Factory<AutoSyncWorker.AutoSyncWorkerFactory> {
  private final Provider<ApiService> firstProvider;

  private final Provider<Preferences> secondProvider;

  public AutoSyncWorkerFactory(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static AutoSyncWorkerFactory create(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider) {
    return new AutoSyncWorkerFactory(firstProvider, secondProvider);
  }

  public static AutoSyncWorker.AutoSyncWorkerFactory newInstance(ApiService apiInterface,
      Preferences preferences) {
    return new AutoSyncWorker.AutoSyncWorkerFactory(apiInterface, preferences);
  }

  @Override
  public AutoSyncWorker.AutoSyncWorkerFactory get() {
    // Each call builds a new object. A null provider throws NullPointerException here, not when
    // this factory is constructed.
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
