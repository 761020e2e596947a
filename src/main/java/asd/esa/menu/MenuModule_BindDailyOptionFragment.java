/*
 * Registers DailyOptionFragment with dagger.android. The abstract binding puts its subcomponent
 * factory into the AndroidInjector factory map under the DailyOptionFragment class key, where a
 * DispatchingAndroidInjector looks it up when that fragment is injected.
 */
package asd.esa.menu;

import asd.esa.meditations.list.DailyOptionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MenuModule_BindDailyOptionFragment.DailyOptionFragmentSubcomponent.class)
public abstract class MenuModule_BindDailyOptionFragment {
  private MenuModule_BindDailyOptionFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(DailyOptionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DailyOptionFragmentSubcomponent.Factory builder);

  /**
   * Its Factory creates the injector for one DailyOptionFragment instance.
   */
  @Subcomponent
  public interface DailyOptionFragmentSubcomponent extends AndroidInjector<DailyOptionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DailyOptionFragment> {
    }
  }
}
