/*
 * Registers NosotrosActivity for dagger-android injection. The subcomponent factory is bound into
 * the map under NosotrosActivity.class, and the dispatching injector uses that map to create the
 * injector for each instance.
 */
package asd.esa.di;

import asd.esa.activities.NosotrosActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_BindNosotrosActivity.NosotrosActivitySubcomponent.class)
public abstract class MainModule_BindNosotrosActivity {
  private MainModule_BindNosotrosActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NosotrosActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NosotrosActivitySubcomponent.Factory builder);

  /**
   * The injector built by this factory fills the activity's injectable members from the parent
   * graph.
   */
  @Subcomponent
  public interface NosotrosActivitySubcomponent extends AndroidInjector<NosotrosActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NosotrosActivity> {}
  }
}
