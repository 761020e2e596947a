/*
 * Registers OptionListActivity with dagger.android. The abstract binding puts its subcomponent
 * factory into the AndroidInjector factory map under the OptionListActivity class key, where a
 * DispatchingAndroidInjector looks it up when that activity is injected.
 */
package asd.esa.menu;

import asd.esa.meditations.list.OptionListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MenuModule_BindOptionListActivity.OptionListActivitySubcomponent.class)
public abstract class MenuModule_BindOptionListActivity {
  private MenuModule_BindOptionListActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(OptionListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OptionListActivitySubcomponent.Factory builder);

  /**
   * Its Factory creates the injector for one OptionListActivity instance.
   */
  @Subcomponent
  public interface OptionListActivitySubcomponent extends AndroidInjector<OptionListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OptionListActivity> {
    }
  }
}
