/*
 * Each provide method is one link, and the component chains them: interceptor to client to
 * Retrofit to ApiService. The main and secondary methods share the private client and retrofit
 * builders, so the two chains are configured the same way and differ only in being separate
 * objects.
 */
package app.di;

import app.api.ApiService;
import app.support.AppConfig;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the two network chains (interceptor, client, Retrofit, ApiService). Both talk to the one
 * server named by the system property {@value #BASE_URL_PROPERTY}; without it they talk to this
 * machine. Every request carries the stored token (AppConfig.value) as its Authorization header.
 */
public class NetworkModule {
  public static final String BASE_URL_PROPERTY = "kitchen.baseUrl";

  public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

  /**
   * Read on each call, so setting the property after a Retrofit is built doesn't change that
   * Retrofit.
   */
  public static String baseUrl() {
    return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
  }

  public HttpLoggingInterceptor provideLoggingInterceptor() {
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    // BASIC logs each request line and response status but not headers, so the Authorization token
    // stays out of the log.
    interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
    return interceptor;
  }

  public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
    return client(loggingInterceptor);
  }

  public OkHttpClient provideSecondaryOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
    return client(loggingInterceptor);
  }

  public Retrofit provideRetrofit(OkHttpClient client) {
    return retrofit(client);
  }

  public Retrofit provideSecondaryRetrofit(OkHttpClient client) {
    return retrofit(client);
  }

  public ApiService provideApiService(Retrofit retrofit) {
    return retrofit.create(ApiService.class);
  }

  public ApiService provideSecondaryApiService(Retrofit retrofit) {
    return retrofit.create(ApiService.class);
  }

  private OkHttpClient client(HttpLoggingInterceptor loggingInterceptor) {
    // The token is read from AppConfig on every request, so a changed token takes effect without
    // rebuilding the client; the auth interceptor is added first, so it runs before the logging
    // one.
    return new OkHttpClient.Builder()
        .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
            .header("Authorization", AppConfig.INSTANCE.getValue())
            .build()))
        .addInterceptor(loggingInterceptor)
        .build();
  }

  private Retrofit retrofit(OkHttpClient client) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
  }
}
