/*
 * Supplies a Retrofit for injection. On each get() it fetches an OkHttpClient from the provider
 * and hands it to NetworkModule through provideMenuRetrofit. A null return from the module becomes
 * a NullPointerException instead of an injected null.
 */
package asd.esa.data.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the @Named("MenuRetrofit") Retrofit built on the shared OkHttpClient.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideMenuRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideMenuRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here. Each call resolves the client again and runs the module method
    // again.
    return provideMenuRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideMenuRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideMenuRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideMenuRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMenuRetrofit(okHttpClient));
  }
}
