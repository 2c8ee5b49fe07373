/*
 * Creates MessagesSyncWorker.MessagesSyncWorkerFactory objects for Dagger out of an ApiService, a
 * Preferences and an RxDataRepository. The three providers are held from construction but queried
 * only inside get(), which forwards their results to newInstance and so to the nested type's
 * constructor.
 */
package com.valreto.kitchen.workmanager;

import app.api.ApiService;
import dagger.internal.Factory;
import app.dao.RxDataRepository;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class MessagesSyncWorkerFactory implements Factory<MessagesSyncWorker.MessagesSyncWorkerFactory> {
  private final Provider<ApiService> firstProvider;

  private final Provider<Preferences> secondProvider;

  private final Provider<RxDataRepository> thirdProvider;

  public MessagesSyncWorkerFactory(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static MessagesSyncWorkerFactory create(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider, Provider<RxDataRepository> thirdProvider) {
    return new MessagesSyncWorkerFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Static and provider-free, so it can build the nested type from dependencies supplied by hand.
   */
  public static MessagesSyncWorker.MessagesSyncWorkerFactory newInstance(ApiService apiService,
      Preferences preferences, RxDataRepository dbHelper) {
    return new MessagesSyncWorker.MessagesSyncWorkerFactory(apiService, preferences, dbHelper);
  }

  @Override
  public MessagesSyncWorker.MessagesSyncWorkerFactory get() {
    // Nothing is cached, so each call constructs a new object.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
