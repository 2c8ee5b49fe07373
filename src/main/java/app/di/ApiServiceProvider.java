/*
 * Turns the Retrofit from its provider into an ApiService by calling
 * NetworkModule.provideApiService on each get(). The static create and provideApiService methods
 * let the component build this factory or call the module directly.
 */
package app.di;

import app.api.ApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies the main ApiService from NetworkModule. The component wraps it in DoubleCheck, so one is
 * made.
 */
public final class ApiServiceProvider implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceProvider(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static ApiServiceProvider create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceProvider(module, retrofitProvider);
  }

  public static ApiService provideApiService(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so no null service leaves
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
