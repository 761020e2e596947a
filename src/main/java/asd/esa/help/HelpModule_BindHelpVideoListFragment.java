/*
 * Registers HelpVideoListFragment, from the video subpackage, for dagger-android injection. The
 * subcomponent factory is bound into the class-keyed injector map, and the dispatching injector
 * looks it up when that fragment is injected.
 */
package asd.esa.help;

import asd.esa.help.video.HelpVideoListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HelpModule_BindHelpVideoListFragment.HelpVideoListFragmentSubcomponent.class)
public abstract class HelpModule_BindHelpVideoListFragment {
  private HelpModule_BindHelpVideoListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HelpVideoListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HelpVideoListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HelpVideoListFragmentSubcomponent extends AndroidInjector<HelpVideoListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HelpVideoListFragment> {}
  }
}
