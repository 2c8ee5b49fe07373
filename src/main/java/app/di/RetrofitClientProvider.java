/*
 * Feeds the OkHttpClient from its provider into NetworkModule.provideRetrofit on every get(),
 * yielding a Retrofit with the module's base URL, Gson conversion and RxJava2 call adapter.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Supplies the main Retrofit from NetworkModule. The component wraps it in DoubleCheck, so one is
 * made.
 */
public final class RetrofitClientProvider implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitClientProvider(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, clientProvider.get());
  }

  public static RetrofitClientProvider create(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new RetrofitClientProvider(module, clientProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient client) {
    // The base URL is read from the system property inside this call, so it reflects the value at
    // the moment the Retrofit is built; a null result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client));
  }
}
