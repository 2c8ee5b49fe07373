/*
 * Takes the Application from its provider on each get() and passes it to
 * DatabaseModule.provideOrderStore, which builds the Room database and returns its DAO.
 */
package app.di;

import android.app.Application;

import app.dao.OrderStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the DAO of the Room database from DatabaseModule. The component wraps it in DoubleCheck,
 * so one is made.
 */
public final class OrderStoreProvider implements Factory<OrderStore> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public OrderStoreProvider(DatabaseModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderStore get() {
    return provideOrderStore(module, applicationProvider.get());
  }

  public static OrderStoreProvider create(DatabaseModule module, Provider<Application> applicationProvider) {
    return new OrderStoreProvider(module, applicationProvider);
  }

  public static OrderStore provideOrderStore(DatabaseModule instance, Application application) {
    // Each call builds a new Room database instance, so one shared store depends on the result
    // being cached upstream; checkNotNullFromProvides throws if the DAO comes back null.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderStore(application));
  }
}
