/*
 * Declares the Dagger subcomponent that injects ReunionListFragment. It also puts that
 * subcomponent's factory into the class-keyed injector map used by a DispatchingAndroidInjector.
 */
package asd.esa.todo;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds dependencies required by [ReunionListFragment].
 */
@dagger.Module(
  subcomponents = TodoModule_BindReunionListFragment.ReunionListFragmentSubcomponent.class
)
public abstract class TodoModule_BindReunionListFragment {
  /**
   * Never instantiated, because the module holds only abstract declarations.
   */
  private TodoModule_BindReunionListFragment() {
  }

  /**
   * The map key is ReunionListFragment's class, so lookups by any other class will not reach this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ReunionListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReunionListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ReunionListFragmentSubcomponent extends AndroidInjector<ReunionListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReunionListFragment> {
    }
  }
}
