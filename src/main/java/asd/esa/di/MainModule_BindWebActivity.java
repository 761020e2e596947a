/*
 * Registers WebActivity for dagger-android injection. Its subcomponent factory goes into the
 * class-keyed map read by the dispatching injector whenever a WebActivity asks to be injected.
 */
package asd.esa.di;

import asd.esa.activities.WebActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_BindWebActivity.WebActivitySubcomponent.class)
public abstract class MainModule_BindWebActivity {
  private MainModule_BindWebActivity() {}

  /**
   * The class key must be unique across the map, so only one module may contribute WebActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(WebActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface WebActivitySubcomponent extends AndroidInjector<WebActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebActivity> {}
  }
}
