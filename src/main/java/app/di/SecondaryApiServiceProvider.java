/*
 * Creates an ApiService by calling NetworkModule.provideSecondaryApiService with the Retrofit its
 * provider gives on each get(). That module method makes the same retrofit.create call as the main
 * one, so the client and server this service uses are set only by the Retrofit wired in.
 */
package app.di;

import app.api.ApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies the secondary ApiService (login only) from NetworkModule. The component wraps it in
 * DoubleCheck, so one is made.
 */
public final class SecondaryApiServiceProvider implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SecondaryApiServiceProvider(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideSecondaryApiService(module, retrofitProvider.get());
  }

  public static SecondaryApiServiceProvider create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new SecondaryApiServiceProvider(module, retrofitProvider);
  }

  public static ApiService provideSecondaryApiService(NetworkModule instance, Retrofit retrofit) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryApiService(retrofit));
  }
}
