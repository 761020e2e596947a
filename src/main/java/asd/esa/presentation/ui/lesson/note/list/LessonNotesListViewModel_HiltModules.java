package asd.esa.presentation.ui.lesson.note.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A collection of {@link dagger.Module}s that map {@link ViewModel}s to their {@link Binds} in a
 * {@link dagger.Component}.
 */
public final class LessonNotesListViewModel_HiltModules {
  private LessonNotesListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LessonNotesListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LessonNotesListViewModel.class)
    public abstract ViewModel binds(LessonNotesListViewModel vm);
  }
}
