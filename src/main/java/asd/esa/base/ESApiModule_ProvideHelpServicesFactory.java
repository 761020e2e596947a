/*
 * Dagger factory for HelpServices: get() asks the Retrofit provider for an instance and hands it
 * to ESApiModule.provideHelpServices on the stored module.
 */
package asd.esa.base;

import asd.esa.help.HelpServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ESApiModule_ProvideHelpServicesFactory implements Factory<HelpServices> {
  private final ESApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ESApiModule_ProvideHelpServicesFactory(ESApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HelpServices get() {
    // No caching here: every get() calls the module method again.
    return provideHelpServices(module, retrofitProvider.get());
  }

  public static ESApiModule_ProvideHelpServicesFactory create(ESApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ESApiModule_ProvideHelpServicesFactory(module, retrofitProvider);
  }

  public static HelpServices provideHelpServices(ESApiModule instance, Retrofit retrofit) {
    // A null from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideHelpServices(retrofit));
  }
}
