/*
 * Builds the main OkHttpClient by passing the interceptor from its provider to
 * NetworkModule.provideOkHttpClient, asking the provider on each get(). The static create and
 * provideOkHttpClient methods let the component build the factory or call the module directly.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the main OkHttpClient from NetworkModule. The component wraps it in DoubleCheck, so one
 * is made.
 */
public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public OkHttpClientProvider(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Whether this interceptor is shared with the secondary client depends on the provider passed
    // in, not on this class.
    return provideOkHttpClient(module, loggingInterceptorProvider.get());
  }

  public static OkHttpClientProvider create(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new OkHttpClientProvider(module, loggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(loggingInterceptor));
  }
}
