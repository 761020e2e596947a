/*
 * Registers AboutFragment for dagger-android injection. Its subcomponent factory is bound into the
 * class-keyed map that a dispatching injector consults when an AboutFragment instance is injected.
 */
package asd.esa.help;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HelpModule_BindAboutFragment.AboutFragmentSubcomponent.class)
public abstract class HelpModule_BindAboutFragment {
  private HelpModule_BindAboutFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AboutFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AboutFragmentSubcomponent.Factory builder);

  /**
   * The injector made here applies the members injection that fills the fragment's fields.
   */
  @Subcomponent
  public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutFragment> {}
  }
}
