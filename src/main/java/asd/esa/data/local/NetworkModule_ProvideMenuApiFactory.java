/*
 * Produces a MenuApi for injection. On each get() a Retrofit is fetched from the provider and
 * turned into the API by NetworkModule through the static helper, which fails with
 * NullPointerException on a null result.
 */
package asd.esa.data.local;

import asd.esa.data.remote.api.MenuApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates MenuApi from the @Named("MenuRetrofit") Retrofit.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideMenuApiFactory implements Factory<MenuApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMenuApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MenuApi get() {
    return provideMenuApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideMenuApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMenuApiFactory(retrofitProvider);
  }

  // The static form lets a caller that already holds a Retrofit skip the provider while keeping
  // the same null check.
  public static MenuApi provideMenuApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMenuApi(retrofit));
  }
}
