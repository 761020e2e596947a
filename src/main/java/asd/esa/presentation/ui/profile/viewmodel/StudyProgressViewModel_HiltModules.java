package asd.esa.presentation.ui.profile.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A collection of {@link dagger.Module}s that map {@link ViewModel}s to their {@link Binds} in a
 * {@link dagger.Component}.
 */
public final class StudyProgressViewModel_HiltModules {
  private StudyProgressViewModel_HiltModules() {
  }

  /**
   * Registers StudyProgressViewModel in the key map. LazyClassKey keys the entry by class name, so
   * the class need not be loaded to build the map.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StudyProgressViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds the concrete ViewModel as ViewModel under the same key as KeyModule, so the key and the
   * instance lookup agree.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StudyProgressViewModel.class)
    public abstract ViewModel binds(StudyProgressViewModel vm);
  }
}
