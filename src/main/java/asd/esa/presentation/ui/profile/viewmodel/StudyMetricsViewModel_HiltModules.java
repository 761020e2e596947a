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
public final class StudyMetricsViewModel_HiltModules {
  private StudyMetricsViewModel_HiltModules() {
  }

  /**
   * Registers StudyMetricsViewModel in the key map. Only the entry's presence matters, so the
   * value is always true.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StudyMetricsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds the concrete ViewModel under the same class key as KeyModule. The two keys must match
   * for lookup to succeed.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StudyMetricsViewModel.class)
    public abstract ViewModel binds(StudyMetricsViewModel vm);
  }
}
