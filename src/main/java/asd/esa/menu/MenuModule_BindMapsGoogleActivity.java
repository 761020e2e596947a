/*
 * Registers MapsGoogleActivity with dagger.android. The abstract binding puts its subcomponent
 * factory into the AndroidInjector factory map under the MapsGoogleActivity class key, where a
 * DispatchingAndroidInjector looks it up when that activity is injected.
 */
package asd.esa.menu;

import asd.esa.maps.MapsGoogleActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MenuModule_BindMapsGoogleActivity.MapsGoogleActivitySubcomponent.class)
public abstract class MenuModule_BindMapsGoogleActivity {
  private MenuModule_BindMapsGoogleActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(MapsGoogleActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MapsGoogleActivitySubcomponent.Factory builder);

  /**
   * Its Factory creates the injector for one MapsGoogleActivity instance.
   */
  @Subcomponent
  public interface MapsGoogleActivitySubcomponent extends AndroidInjector<MapsGoogleActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapsGoogleActivity> {
    }
  }
}
