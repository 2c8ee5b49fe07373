/*
 * Creates TasksSyncWorker.TasksSyncWorkerFactory instances for Dagger from an ApiService, a
 * Preferences and an RxDataRepository. The constructor only keeps the providers. get() reads each
 * one at call time and hands the results to newInstance, which calls the nested type's
 * constructor, so every get() returns a distinct object.
 */
package com.valreto.kitchen.workmanager;

import app.api.ApiService;
import dagger.internal.Factory;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class TasksSyncWorkerFactory implements Factory<TasksSyncWorker.TasksSyncWorkerFactory> {
  private final Provider<ApiService> firstProvider;

  private final Provider<Preferences> secondProvider;

  private final Provider<RxDataRepository> thirdProvider;

  public TasksSyncWorkerFactory(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static TasksSyncWorkerFactory create(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    return new TasksSyncWorkerFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static TasksSyncWorker.TasksSyncWorkerFactory newInstance(ApiService apiInterface,
      Preferences preferences, RxDataRepository dbHelper) {
    return new TasksSyncWorker.TasksSyncWorkerFactory(apiInterface, preferences, dbHelper);
  }

  @Override
  public TasksSyncWorker.TasksSyncWorkerFactory get() {
    // If a provider is null or throws, this call fails and no partial object is returned.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
