/*
 * Builds an OkHttpClient by passing an HttpLoggingInterceptor from its provider to
 * NetworkModule.provideSecondaryOkHttpClient. get resolves the interceptor only when a client is
 * asked for, and the static method does the same for a caller that already holds one.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the secondary OkHttpClient (login only) from NetworkModule. The component wraps it in
 * DoubleCheck, so one is made.
 */
public final class SecondaryOkHttpClientProvider implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public SecondaryOkHttpClientProvider(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Constructing this factory resolves nothing; the interceptor is requested here, once per get
    // call.
    return provideSecondaryOkHttpClient(module, loggingInterceptorProvider.get());
  }

  public static SecondaryOkHttpClientProvider create(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new SecondaryOkHttpClientProvider(module, loggingInterceptorProvider);
  }

  public static OkHttpClient provideSecondaryOkHttpClient(NetworkModule instance, HttpLoggingInterceptor loggingInterceptor) {
    // A null from the module throws a NullPointerException here rather than entering the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryOkHttpClient(loggingInterceptor));
  }
}
