/*
 * Supplies, as a Factory<Boolean>, the boxed flag that KeyModule.provide returns (always true).
 * Every create() call returns one shared instance, built lazily through the nested holder class.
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
public final class StudyProgressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StudyProgressViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StudyProgressViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this field when create() first touches InstanceHolder, so the singleton
     * is lazy and thread-safe without explicit locking.
     */
    private static final StudyProgressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudyProgressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
