/*
 * Registers HelpActivity for dagger-android injection. Its subcomponent factory is put into the
 * class-keyed map that the dispatching injector reads to build the injector for each HelpActivity.
 */
package asd.esa.help;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HelpModule_BindHelpActivity.HelpActivitySubcomponent.class)
public abstract class HelpModule_BindHelpActivity {
  private HelpModule_BindHelpActivity() {}

  /**
   * A duplicate HelpActivity key from another module would stop the graph from building.
   */
  @Binds
  @IntoMap
  @ClassKey(HelpActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HelpActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HelpActivity> {}
  }
}
