/*
 * Supplies a Retrofit for injection. get() takes the current OkHttpClient from its provider and
 * passes it to NetworkModule via provideSongsRetrofit. A null return from the module is turned
 * into a NullPointerException rather than being injected.
 */
package asd.esa.data.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the @Named("SongsRetrofit") Retrofit built on the shared OkHttpClient.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideSongsRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideSongsRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched on every call and the module method runs again each time; no result is
    // held by this class.
    return provideSongsRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideSongsRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideSongsRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideSongsRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSongsRetrofit(okHttpClient));
  }
}
