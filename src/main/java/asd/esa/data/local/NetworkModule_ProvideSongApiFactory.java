/*
 * Supplies a SongApi for injection. get() takes a Retrofit from the provider and passes it to
 * provideSongApi, which forwards to NetworkModule and throws NullPointerException if the module
 * gives back null.
 */
package asd.esa.data.local;

import asd.esa.data.remote.api.SongApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates SongApi from the @Named("SongsRetrofit") Retrofit.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideSongApiFactory implements Factory<SongApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSongApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SongApi get() {
    return provideSongApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideSongApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSongApiFactory(retrofitProvider);
  }

  // The static entry point skips the provider for callers that already have a Retrofit. The null
  // check still guards the returned SongApi.
  public static SongApi provideSongApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSongApi(retrofit));
  }
}
