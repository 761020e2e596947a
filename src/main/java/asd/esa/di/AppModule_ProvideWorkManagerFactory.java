/*
 * Supplies the WorkManager binding by asking AppModule.provideWorkManager on each get(). A null
 * result is rejected before it reaches the injected class.
 */
package asd.esa.di;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final AppModule module;

  public AppModule_ProvideWorkManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(module);
  }

  public static AppModule_ProvideWorkManagerFactory create(AppModule module) {
    return new AppModule_ProvideWorkManagerFactory(module);
  }

  /**
   * The static form lets a caller that already holds the module get the value without building a
   * factory.
   */
  public static WorkManager provideWorkManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager());
  }
}
