/*
 * Supplies NotificationsPostSyncWorker.NotificationsPostSyncWorkerFactory instances through
 * Dagger's Factory interface. Providers for ApiService, Preferences and RxDataRepository are kept
 * as fields. get() asks each provider for a value in that order and hands the values to
 * newInstance, which wraps the nested type's constructor. Since nothing is kept from earlier
 * calls, every get() returns a new object.
 */
package com.valreto.kitchen.workmanager;

import app.api.ApiService;
import dagger.internal.Factory;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class NotificationsPostSyncWorkerFactory implements Factory<NotificationsPostSyncWorker.NotificationsPostSyncWorkerFactory> {
  private final Provider<ApiService> firstProvider;

  private final Provider<Preferences> secondProvider;

  private final Provider<RxDataRepository> thirdProvider;

  public NotificationsPostSyncWorkerFactory(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Equivalent to the constructor; like it, this reads none of the providers.
   */
  public static NotificationsPostSyncWorkerFactory create(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    return new NotificationsPostSyncWorkerFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static NotificationsPostSyncWorker.NotificationsPostSyncWorkerFactory newInstance(
      ApiService apiService, Preferences preferences, RxDataRepository dbHelper) {
    return new NotificationsPostSyncWorker.NotificationsPostSyncWorkerFactory(apiService, preferences, dbHelper);
  }

  @Override
  public NotificationsPostSyncWorker.NotificationsPostSyncWorkerFactory get() {
    // Failures from any provider propagate out of this call.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
