/*
 * Produces NotificationsSyncWorker.NotificationsSyncWorkerFactory objects for Dagger. It keeps
 * providers for an ApiService, a Preferences and an RxDataRepository and reads them only when
 * get() runs. get() passes the three values to newInstance, which calls the nested type's
 * constructor, so each call results in a new object.
 */
package com.valreto.kitchen.workmanager;

import app.api.ApiService;
import dagger.internal.Factory;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class NotificationsSyncWorkerFactory implements Factory<NotificationsSyncWorker.NotificationsSyncWorkerFactory> {
  private final Provider<ApiService> firstProvider;

  private final Provider<Preferences> secondProvider;

  private final Provider<RxDataRepository> thirdProvider;

  public NotificationsSyncWorkerFactory(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static NotificationsSyncWorkerFactory create(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    return new NotificationsSyncWorkerFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Lets code that already has the dependencies create the nested type without going through the
   * providers.
   */
  public static NotificationsSyncWorker.NotificationsSyncWorkerFactory newInstance(
      ApiService apiService, Preferences preferences, RxDataRepository dbHelper) {
    return new NotificationsSyncWorker.NotificationsSyncWorkerFactory(apiService, preferences, dbHelper);
  }

  @Override
  public NotificationsSyncWorker.NotificationsSyncWorkerFactory get() {
    // A null provider field causes a NullPointerException here.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
