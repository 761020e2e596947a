/*
 * Registers LessonDetailViewModel under one lazy class key in two Dagger map multibindings.
 * BindsModule maps the key to the view model bound as ViewModel, and KeyModule maps it to true.
 */
package asd.esa.presentation.ui.lesson;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LessonDetailViewModel_HiltModules {
  private LessonDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LessonDetailViewModel.class)
    public abstract ViewModel binds(LessonDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LessonDetailViewModel.class)
    public static boolean provide() {
      // The value is constant, so the presence of the entry is the only information it adds to the
      // map.
      return true;
    }
  }
}
