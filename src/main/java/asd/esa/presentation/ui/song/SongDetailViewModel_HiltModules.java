package asd.esa.presentation.ui.song;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A collection of {@link dagger.Module}s that map {@link ViewModel}s to their {@link Binds} in a
 * {@link dagger.Component}.
 */
public final class SongDetailViewModel_HiltModules {
  private SongDetailViewModel_HiltModules() {
  }

  /**
   * Registers SongDetailViewModel in the key map. The value is always true because only the
   * entry's presence is read.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SongDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds SongDetailViewModel as ViewModel under the same class key as KeyModule, so both lookups
   * agree.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SongDetailViewModel.class)
    public abstract ViewModel binds(SongDetailViewModel vm);
  }
}
