/*
 * Registers MeditationActivity with dagger.android. The abstract binding puts its subcomponent
 * factory into the AndroidInjector factory map under the MeditationActivity class key, where a
 * DispatchingAndroidInjector looks it up when that activity is injected.
 */
package asd.esa.menu;

import asd.esa.meditations.info.MeditationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MenuModule_BindMeditationActivity.MeditationActivitySubcomponent.class)
public abstract class MenuModule_BindMeditationActivity {
  private MenuModule_BindMeditationActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(MeditationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MeditationActivitySubcomponent.Factory builder);

  /**
   * Its Factory creates the injector for one MeditationActivity instance.
   */
  @Subcomponent
  public interface MeditationActivitySubcomponent extends AndroidInjector<MeditationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MeditationActivity> {
    }
  }
}
