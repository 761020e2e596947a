/*
 * Supplies the true map value from KeyModule.provide to Dagger as a boxed Boolean, through one
 * shared factory instance.
 */
package asd.esa.presentation.ui.language;

import dagger.internal.Factory;

public final class LanguageSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LanguageSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LanguageSelectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM sets this field once, when create first touches the holder class, so all callers
     * share it without locking.
     */
    private static final LanguageSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LanguageSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
