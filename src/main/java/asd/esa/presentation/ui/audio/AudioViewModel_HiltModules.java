package asd.esa.presentation.ui.audio;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A collection of {@link dagger.Module}s that map {@link ViewModel}s to their {@link Binds} in a
 * {@link dagger.Component}.
 */
public final class AudioViewModel_HiltModules {
  private AudioViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AudioViewModel.class)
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
    @LazyClassKey(AudioViewModel.class)
    public abstract ViewModel binds(AudioViewModel vm);
  }
}
