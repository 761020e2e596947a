package asd.esa.presentation.ui.pray;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A collection of {@link dagger.Module}s that map {@link ViewModel}s to their {@link Binds} in a
 * {@link dagger.Component}.
 */
public final class PrayViewModel_HiltModules {
  private PrayViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PrayViewModel.class)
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
    @LazyClassKey(PrayViewModel.class)
    public abstract ViewModel binds(PrayViewModel vm);
  }
}
