/*
 * Supplies, as a Factory<Boolean>, the boxed flag from KeyModule.provide, which always returns
 * true. All create() calls share one instance, built lazily by the nested holder class.
 */
package asd.esa.presentation.ui.song;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SongDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SongDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SongDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created by the JVM when create() first loads InstanceHolder, which makes the singleton lazy
     * and thread-safe without locks.
     */
    private static final SongDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SongDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
