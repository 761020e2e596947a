/*
 * Supplies a PrayApi for injection. get() resolves a Retrofit from the provider and passes it to
 * the static providePrayApi, which calls NetworkModule and throws NullPointerException when the
 * module returns null.
 */
package asd.esa.data.local;

import asd.esa.data.remote.api.PrayApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates PrayApi from the @Named("WsApiRetrofit") Retrofit.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvidePrayApiFactory implements Factory<PrayApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePrayApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrayApi get() {
    return providePrayApi(retrofitProvider.get());
  }

  // Each call builds a new factory around the given provider. Factories made from the same
  // provider share whatever that provider returns.
  public static NetworkModule_ProvidePrayApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePrayApiFactory(retrofitProvider);
  }

  public static PrayApi providePrayApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePrayApi(retrofit));
  }
}
