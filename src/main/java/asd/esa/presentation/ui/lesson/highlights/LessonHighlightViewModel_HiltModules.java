/*
 * Puts LessonHighlightViewModel into two Dagger map multibindings under the same lazy class key.
 * One entry holds the view model bound as ViewModel, and the other holds true.
 */
package asd.esa.presentation.ui.lesson.highlights;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LessonHighlightViewModel_HiltModules {
  private LessonHighlightViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses Binds rather than Provides: Dagger reuses the view model's own binding and exposes it
     * as ViewModel, with no method body to run.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LessonHighlightViewModel.class)
    public abstract ViewModel binds(LessonHighlightViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LessonHighlightViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
