/*
 * Exposes KeyModule.provide for LessonDetailViewModel as a Dagger Factory of Boolean, returning
 * true boxed on each get call.
 */
package asd.esa.presentation.ui.lesson;

import dagger.internal.Factory;

public final class LessonDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LessonDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's single instance, built on first use. The factory keeps no state, so one
    // instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LessonDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LessonDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LessonDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
