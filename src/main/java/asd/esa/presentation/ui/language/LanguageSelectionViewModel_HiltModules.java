/*
 * Registers LanguageSelectionViewModel in two Dagger map multibindings under the same lazy class
 * key. One entry maps the key to the view model bound as ViewModel, and the other maps it to the
 * boolean true.
 */
package asd.esa.presentation.ui.language;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LanguageSelectionViewModel_HiltModules {
  /**
   * The private constructor means this class is never instantiated; it only groups the two nested
   * modules.
   */
  private LanguageSelectionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LanguageSelectionViewModel.class)
    public abstract ViewModel binds(LanguageSelectionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LanguageSelectionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
