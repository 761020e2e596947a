/*
 * Declares the Dagger subcomponent that injects SongListFragment and adds its factory to the
 * class-keyed injector map, so a DispatchingAndroidInjector can find it by the fragment's class.
 */
package asd.esa.song;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Bind dependencies for [SongListFragment].
 */
@dagger.Module(
  subcomponents = SongModule_BindSongListFragment.SongListFragmentSubcomponent.class
)
public abstract class SongModule_BindSongListFragment {
  /**
   * Never instantiated, because the module holds only abstract declarations.
   */
  private SongModule_BindSongListFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(SongListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SongListFragmentSubcomponent.Factory builder);

  /**
   * Bind dependencies for [SongListFragment].
   */
  @Subcomponent
  public interface SongListFragmentSubcomponent extends AndroidInjector<SongListFragment> {
    /**
     * Dagger implements this factory, which creates one subcomponent for each fragment it injects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SongListFragment> {
    }
  }
}
