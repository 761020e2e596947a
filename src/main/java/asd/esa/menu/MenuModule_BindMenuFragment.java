/*
 * Registers MenuFragment with dagger.android. The abstract binding puts its subcomponent factory
 * into the AndroidInjector factory map under the MenuFragment class key, where a
 * DispatchingAndroidInjector looks it up at injection time.
 */
package asd.esa.menu;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MenuModule_BindMenuFragment.MenuFragmentSubcomponent.class)
public abstract class MenuModule_BindMenuFragment {
  private MenuModule_BindMenuFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(MenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MenuFragmentSubcomponent.Factory builder);

  /**
   * Its Factory creates the injector for one MenuFragment instance.
   */
  @Subcomponent
  public interface MenuFragmentSubcomponent extends AndroidInjector<MenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MenuFragment> {
    }
  }
}
