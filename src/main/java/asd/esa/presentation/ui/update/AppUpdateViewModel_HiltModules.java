/*
 * Registers AppUpdateViewModel under its class key in two Dagger maps: BindsModule contributes the
 * view model itself as a ViewModel, and KeyModule contributes the constant true.
 */
package asd.esa.presentation.ui.update;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppUpdateViewModel_HiltModules {
  private AppUpdateViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Abstract with no body: Dagger fills the entry from the binding of the parameter type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AppUpdateViewModel.class)
    public abstract ViewModel binds(AppUpdateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(AppUpdateViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
