/*
 * Builds the Retrofit instance by taking an OkHttpClient and a Gson from their providers and
 * passing both to AppModule.provideESApiClient. The providers are read on every get(), so the
 * client and converter are whatever the component binds for those two types.
 */
package asd.esa.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideESApiClientFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideESApiClientFactory(AppModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are resolved before the module method runs, so an exception from either
    // provider stops construction before the module is called.
    return provideESApiClient(module, clientProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideESApiClientFactory create(AppModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideESApiClientFactory(module, clientProvider, gsonProvider);
  }

  public static Retrofit provideESApiClient(AppModule instance, OkHttpClient client, Gson gson) {
    // A null Retrofit from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideESApiClient(client, gson));
  }
}
