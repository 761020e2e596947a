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
public final class SongViewModel_HiltModules {
  private SongViewModel_HiltModules() {
  }

  /**
   * Registers SongViewModel in the key map. The value is always true, since only the entry's
   * presence matters.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SongViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds SongViewModel as ViewModel under the same class key as KeyModule. The two keys must name
   * the same class.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SongViewModel.class)
    public abstract ViewModel binds(SongViewModel vm);
  }
}
