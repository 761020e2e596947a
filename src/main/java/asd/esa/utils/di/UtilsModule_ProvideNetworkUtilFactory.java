/*
 * Builds NetworkUtils by passing the Application from appProvider to the module's
 * provideNetworkUtil. Each get call creates a new object, so this factory does no caching of its
 * own. create and the constructor both only store the module and provider.
 */
package asd.esa.utils.di;

import android.app.Application;

import asd.esa.utils.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideNetworkUtilFactory implements Factory<NetworkUtils> {
  private final UtilsModule module;

  private final Provider<Application> appProvider;

  public UtilsModule_ProvideNetworkUtilFactory(UtilsModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public NetworkUtils get() {
    return provideNetworkUtil(module, appProvider.get());
  }

  public static UtilsModule_ProvideNetworkUtilFactory create(UtilsModule module,
      Provider<Application> appProvider) {
    return new UtilsModule_ProvideNetworkUtilFactory(module, appProvider);
  }

  public static NetworkUtils provideNetworkUtil(UtilsModule instance, Application app) {
    // Throws if the module returns null instead of passing the null on to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkUtil(app));
  }
}
