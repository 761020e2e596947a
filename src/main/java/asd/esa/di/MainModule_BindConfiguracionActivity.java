/*
 * Registers SettingsActivity for dagger-android injection. It adds this subcomponent's factory to
 * the class-keyed injector map, which the dispatching injector reads when a SettingsActivity
 * instance is injected.
 */
package asd.esa.di;

import asd.esa.settings.SettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_BindConfiguracionActivity.SettingsActivitySubcomponent.class)
public abstract class MainModule_BindConfiguracionActivity {
  private MainModule_BindConfiguracionActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsActivitySubcomponent.Factory builder);

  /**
   * The subcomponent holds no extra modules. It injects SettingsActivity from bindings visible in
   * its parent component.
   */
  @Subcomponent
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsActivity> {}
  }
}
