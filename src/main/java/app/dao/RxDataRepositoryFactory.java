/*
 * Builds a fresh RxDataRepository on every get(), taking its OrderStore from the provider at that
 * moment; newInstance builds one from a store the caller already holds.
 */
package app.dao;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Supplies a new RxDataRepository over the component's OrderStore on each get(). */
public final class RxDataRepositoryFactory implements Factory<RxDataRepository> {
  private final Provider<OrderStore> databaseProvider;

  public RxDataRepositoryFactory(Provider<OrderStore> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RxDataRepository get() {
    // Nothing is cached, so two get() calls give two distinct repositories.
    return newInstance(databaseProvider.get());
  }

  public static RxDataRepositoryFactory create(Provider<OrderStore> databaseProvider) {
    return new RxDataRepositoryFactory(databaseProvider);
  }

  public static RxDataRepository newInstance(OrderStore database) {
    return new RxDataRepository(database);
  }
}
