/*
 * Builds a Retrofit by handing the OkHttpClient from its provider to
 * NetworkModule.provideSecondaryRetrofit. The component's wiring of clientProvider decides which
 * client arrives, not this class, and get pulls that client only at call time.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Supplies the secondary Retrofit (login only) from NetworkModule. The component wraps it in
 * DoubleCheck, so one is made.
 */
public final class SecondaryRetrofitClientProvider implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public SecondaryRetrofitClientProvider(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideSecondaryRetrofit(module, clientProvider.get());
  }

  public static SecondaryRetrofitClientProvider create(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new SecondaryRetrofitClientProvider(module, clientProvider);
  }

  public static Retrofit provideSecondaryRetrofit(NetworkModule instance, OkHttpClient client) {
    // A null Retrofit from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryRetrofit(client));
  }
}
