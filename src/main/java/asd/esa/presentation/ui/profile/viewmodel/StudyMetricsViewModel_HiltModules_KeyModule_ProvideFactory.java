/*
 * Supplies, as a Factory<Boolean>, the boxed flag that KeyModule.provide returns (always true).
 * Every create() call hands back the same shared instance, held in a nested holder class.
 */
package asd.esa.presentation.ui.profile.viewmodel;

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
public final class StudyMetricsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StudyMetricsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StudyMetricsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this instance on the first create() call, which makes the singleton lazy and
     * thread-safe without locking.
     */
    private static final StudyMetricsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudyMetricsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
