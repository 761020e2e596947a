/*
 * Builds a Retrofit for injection. get() pulls an OkHttpClient from its provider and passes it
 * through the static provideEsaRetrofit to NetworkModule. A null result from the module is
 * rejected with a NullPointerException.
 */
package asd.esa.data.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the @Named("LessonRetrofit") Retrofit built on the shared OkHttpClient.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideEsaRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideEsaRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideEsaRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideEsaRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideEsaRetrofitFactory(okHttpClientProvider);
  }

  // This can be called without a factory instance, so a client passed in directly gets the same
  // null check on the returned Retrofit as one obtained through a provider.
  public static Retrofit provideEsaRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEsaRetrofit(okHttpClient));
  }
}
