/*
 * Registers MeditationsDetailFragment with dagger.android. The abstract binding puts its
 * subcomponent factory into the AndroidInjector factory map under the MeditationsDetailFragment
 * class key, where a DispatchingAndroidInjector looks it up when that fragment is injected.
 */
package asd.esa.menu;

import asd.esa.meditations.MeditationsDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MenuModule_BindMeditationsDetailFragment.MeditationsDetailFragmentSubcomponent.class)
public abstract class MenuModule_BindMeditationsDetailFragment {
  private MenuModule_BindMeditationsDetailFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(MeditationsDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MeditationsDetailFragmentSubcomponent.Factory builder);

  /**
   * Its Factory creates the injector for one MeditationsDetailFragment instance.
   */
  @Subcomponent
  public interface MeditationsDetailFragmentSubcomponent extends AndroidInjector<MeditationsDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MeditationsDetailFragment> {
    }
  }
}
