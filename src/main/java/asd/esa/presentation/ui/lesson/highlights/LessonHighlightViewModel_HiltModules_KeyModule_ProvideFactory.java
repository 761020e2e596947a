/*
 * Returns the constant true from KeyModule.provide as the Dagger Factory for the
 * LessonHighlightViewModel key entry.
 */
package asd.esa.presentation.ui.lesson.highlights;

import dagger.internal.Factory;

public final class LessonHighlightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LessonHighlightViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LessonHighlightViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when create first initializes the holder class, so later calls return this
     * same object.
     */
    private static final LessonHighlightViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LessonHighlightViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
