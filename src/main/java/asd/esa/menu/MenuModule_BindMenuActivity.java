/*
 * Registers MenuActivity with dagger.android. The abstract binding puts its subcomponent factory
 * into the AndroidInjector factory map under the MenuActivity class key, where a
 * DispatchingAndroidInjector looks it up at injection time.
 */
package asd.esa.menu;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MenuModule_BindMenuActivity.MenuActivitySubcomponent.class)
public abstract class MenuModule_BindMenuActivity {
  private MenuModule_BindMenuActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(MenuActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MenuActivitySubcomponent.Factory builder);

  /**
   * Its Factory creates the injector for one MenuActivity instance.
   */
  @Subcomponent
  public interface MenuActivitySubcomponent extends AndroidInjector<MenuActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MenuActivity> {
    }
  }
}
