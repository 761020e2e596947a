/*
 * Exposes Android Resources from AppModule.provideResources on each get() call.
 */
package asd.esa.di;

import android.content.res.Resources;

import dagger.internal.Factory;

public final class AppModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  public AppModule_ProvideResourcesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return provideResources(module);
  }

  public static AppModule_ProvideResourcesFactory create(AppModule module) {
    return new AppModule_ProvideResourcesFactory(module);
  }

  public static Resources provideResources(AppModule instance) {
    // No checkNotNullFromProvides wraps this call, unlike in the sibling AppModule factories. A
    // null from the module is therefore passed on unchanged.
    return instance.provideResources();
  }
}
