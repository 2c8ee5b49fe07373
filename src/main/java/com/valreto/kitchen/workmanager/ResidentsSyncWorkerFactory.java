/*
 * Produces ResidentsSyncWorker.Factory objects for Dagger. The three providers, for ApiService,
 * Preferences and RxDataRepository, are stored unread. get() pulls a value from each and passes
 * them through newInstance to the nested Factory constructor, creating a new object on every call.
 */
package com.valreto.kitchen.workmanager;

import app.api.ApiService;
import dagger.internal.Factory;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import app.preferences.Preferences;

/**
 * Here bare Factory is Dagger's interface, while the type produced is the qualified
 * ResidentsSyncWorker.Factory.
 */
public final class ResidentsSyncWorkerFactory implements Factory<ResidentsSyncWorker.Factory> {
  private final Provider<ApiService> firstProvider;

  private final Provider<Preferences> secondProvider;

  private final Provider<RxDataRepository> thirdProvider;

  public ResidentsSyncWorkerFactory(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static ResidentsSyncWorkerFactory create(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    return new ResidentsSyncWorkerFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Can be called directly with dependencies already in hand.
   */
  public static ResidentsSyncWorker.Factory newInstance(ApiService apiInterface,
      Preferences preferences, RxDataRepository dbHelper) {
    return new ResidentsSyncWorker.Factory(apiInterface, preferences, dbHelper);
  }

  @Override
  public ResidentsSyncWorker.Factory get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
