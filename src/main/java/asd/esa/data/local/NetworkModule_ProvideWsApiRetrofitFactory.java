/*
 * Supplies a Retrofit for injection. An OkHttpClient is resolved from the provider on each get()
 * and handed to NetworkModule through provideWsApiRetrofit. A null from the module raises
 * NullPointerException before it can reach a consumer.
 */
package asd.esa.data.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the @Named("WsApiRetrofit") Retrofit built on the shared OkHttpClient.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideWsApiRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideWsApiRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideWsApiRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideWsApiRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideWsApiRetrofitFactory(okHttpClientProvider);
  }

  // Callers holding a client can use this directly. It applies the same non-null requirement to
  // the module's result as get() does.
  public static Retrofit provideWsApiRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWsApiRetrofit(okHttpClient));
  }
}
