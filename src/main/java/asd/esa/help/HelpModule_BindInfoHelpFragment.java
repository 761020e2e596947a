/*
 * Registers InfoHelpFragment for dagger-android injection. Its subcomponent factory joins the
 * class-keyed map that the dispatching injector reads when an InfoHelpFragment asks to be
 * injected.
 */
package asd.esa.help;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HelpModule_BindInfoHelpFragment.InfoHelpFragmentSubcomponent.class)
public abstract class HelpModule_BindInfoHelpFragment {
  private HelpModule_BindInfoHelpFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InfoHelpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InfoHelpFragmentSubcomponent.Factory builder);

  /**
   * The injector this factory produces applies the fragment's members injection.
   */
  @Subcomponent
  public interface InfoHelpFragmentSubcomponent extends AndroidInjector<InfoHelpFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InfoHelpFragment> {}
  }
}
