/*
 * Dagger factory for the ConfigServices binding: each get() takes a Retrofit from its provider and
 * passes it to ESApiModule.provideConfigService, rejecting a null result.
 */
package asd.esa.base;

import asd.esa.config.ConfigServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ESApiModule_ProvideConfigServiceFactory implements Factory<ConfigServices> {
  private final ESApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ESApiModule_ProvideConfigServiceFactory(ESApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigServices get() {
    return provideConfigService(module, retrofitProvider.get());
  }

  public static ESApiModule_ProvideConfigServiceFactory create(ESApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ESApiModule_ProvideConfigServiceFactory(module, retrofitProvider);
  }

  public static ConfigServices provideConfigService(ESApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // rather than letting null reach the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigService(retrofit));
  }
}
