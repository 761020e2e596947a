/*
 * Wraps LocalStorageModule.provideUserPref as a Dagger Factory. get() pulls the Application from
 * appProvider at call time and routes through the static provideUserPref, so callers that already
 * hold a module and an Application can skip the factory object.
 */
package asd.esa.data;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalStorageModule_ProvideUserPrefFactory implements Factory<IUserPrefs> {
  private final LocalStorageModule module;

  private final Provider<Application> appProvider;

  public LocalStorageModule_ProvideUserPrefFactory(LocalStorageModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public IUserPrefs get() {
    // Nothing is cached here, so every call asks the module for a new UserPrefs.
    return provideUserPref(module, appProvider.get());
  }

  public static LocalStorageModule_ProvideUserPrefFactory create(LocalStorageModule module,
      Provider<Application> appProvider) {
    return new LocalStorageModule_ProvideUserPrefFactory(module, appProvider);
  }

  public static IUserPrefs provideUserPref(LocalStorageModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserPref(app));
  }
}
