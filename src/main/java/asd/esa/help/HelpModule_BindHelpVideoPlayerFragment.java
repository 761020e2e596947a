/*
 * Registers HelpVideoPlayerFragment for dagger-android injection. The factory for its subcomponent
 * is added to the multibound map under HelpVideoPlayerFragment.class, where the dispatching
 * injector resolves the fragment's injector.
 */
package asd.esa.help;

import asd.esa.help.video.HelpVideoPlayerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HelpModule_BindHelpVideoPlayerFragment.HelpVideoPlayerFragmentSubcomponent.class)
public abstract class HelpModule_BindHelpVideoPlayerFragment {
  private HelpModule_BindHelpVideoPlayerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HelpVideoPlayerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HelpVideoPlayerFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent brings no modules. The player fragment's fields are filled from bindings in
   * the parent graph.
   */
  @Subcomponent
  public interface HelpVideoPlayerFragmentSubcomponent extends AndroidInjector<HelpVideoPlayerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HelpVideoPlayerFragment> {}
  }
}
