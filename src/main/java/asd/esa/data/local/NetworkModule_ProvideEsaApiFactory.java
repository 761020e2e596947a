/*
 * Supplies a ConfigApi for injection. get() asks the stored provider for a Retrofit and hands it
 * to the static provideEsaApi, which calls NetworkModule and throws NullPointerException if the
 * module returns null.
 */
package asd.esa.data.local;

import asd.esa.data.remote.api.ConfigApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates ConfigApi from the @Named("LessonRetrofit") Retrofit.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideEsaApiFactory implements Factory<ConfigApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideEsaApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigApi get() {
    // The provider is asked again on every call. Whether the same Retrofit comes back depends on
    // how that provider is scoped, not on this class.
    return provideEsaApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideEsaApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideEsaApiFactory(retrofitProvider);
  }

  public static ConfigApi provideEsaApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEsaApi(retrofit));
  }
}
