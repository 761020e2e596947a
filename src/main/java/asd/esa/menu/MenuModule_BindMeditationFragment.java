/*
 * Registers MeditationFragment with dagger.android. The abstract binding puts its subcomponent
 * factory into the AndroidInjector factory map under the MeditationFragment class key, where a
 * DispatchingAndroidInjector looks it up when that fragment is injected.
 */
package asd.esa.menu;

import asd.esa.meditations.info.MeditationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MenuModule_BindMeditationFragment.MeditationFragmentSubcomponent.class)
public abstract class MenuModule_BindMeditationFragment {
  private MenuModule_BindMeditationFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(MeditationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MeditationFragmentSubcomponent.Factory builder);

  /**
   * Its Factory creates the injector for one MeditationFragment instance.
   */
  @Subcomponent
  public interface MeditationFragmentSubcomponent extends AndroidInjector<MeditationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MeditationFragment> {
    }
  }
}
