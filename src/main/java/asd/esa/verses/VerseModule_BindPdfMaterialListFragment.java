/*
 * Puts the factory of a subcomponent that injects VerseMaterialListFragment into a Dagger map
 * keyed by that fragment's class, so a DispatchingAndroidInjector can find the injector for the
 * fragment by its class.
 */
package asd.esa.verses;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VerseModule_BindPdfMaterialListFragment.VerseMaterialListFragmentSubcomponent.class)
public abstract class VerseModule_BindPdfMaterialListFragment {
  /**
   * The module is only read for its abstract binding and is never built.
   */
  private VerseModule_BindPdfMaterialListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VerseMaterialListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerseMaterialListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VerseMaterialListFragmentSubcomponent extends AndroidInjector<VerseMaterialListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VerseMaterialListFragment> {}
  }
}
