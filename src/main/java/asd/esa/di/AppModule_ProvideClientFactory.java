/*
 * Supplies the OkHttpClient binding by delegating to AppModule.provideClient. Both get() and the
 * static provideClient pass through checkNotNullFromProvides, so a null client throws here instead
 * of reaching the class that receives it.
 */
package asd.esa.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public AppModule_ProvideClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideClient(module);
  }

  public static AppModule_ProvideClientFactory create(AppModule module) {
    return new AppModule_ProvideClientFactory(module);
  }

  public static OkHttpClient provideClient(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClient());
  }
}
