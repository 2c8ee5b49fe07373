/*
 * Supplies SessionWorker.SessionWorkerFactory objects to Dagger from two providers, one for an
 * ApiService and one for a Preferences. Both are stored unread and queried only in get(), which
 * passes the values to newInstance and so to the nested type's constructor, returning a new object
 * each time.
 */
package com.valreto.kitchen.workmanager;

import app.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class SessionWorkerFactory implements Factory<SessionWorker.SessionWorkerFactory> {
  private final Provider<ApiService> firstProvider;

  private final Provider<Preferences> secondProvider;

  public SessionWorkerFactory(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static SessionWorkerFactory create(Provider<ApiService> firstProvider,
      Provider<Preferences> secondProvider) {
    return new SessionWorkerFactory(firstProvider, secondProvider);
  }

  /**
   * Direct path for callers that already hold both dependencies.
   */
  public static SessionWorker.SessionWorkerFactory newInstance(ApiService apiInterface,
      Preferences preferences) {
    return new SessionWorker.SessionWorkerFactory(apiInterface, preferences);
  }

  @Override
  public SessionWorker.SessionWorkerFactory get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
