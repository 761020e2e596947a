/*
 * Adapts LocalStorageModule.provideStudyPref to Dagger's Factory interface. The instance method
 * get() resolves the Application from its provider and passes it, with the held module, to the
 * static provideStudyPref, which callers can also use directly.
 */
package asd.esa.data;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalStorageModule_ProvideStudyPrefFactory implements Factory<IStudyPrefs> {
  private final LocalStorageModule module;

  private final Provider<Application> appProvider;

  public LocalStorageModule_ProvideStudyPrefFactory(LocalStorageModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public IStudyPrefs get() {
    return provideStudyPref(module, appProvider.get());
  }

  public static LocalStorageModule_ProvideStudyPrefFactory create(LocalStorageModule module,
      Provider<Application> appProvider) {
    return new LocalStorageModule_ProvideStudyPrefFactory(module, appProvider);
  }

  public static IStudyPrefs provideStudyPref(LocalStorageModule instance, Application app) {
    // A null return from the module method throws NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideStudyPref(app));
  }
}
