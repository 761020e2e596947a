/*
 * Declares a Dagger subcomponent that injects SongDetailFragment, and puts its factory into a map
 * keyed by the fragment's class. A DispatchingAndroidInjector can then find the right factory when
 * a SongDetailFragment asks to be injected.
 */
package asd.esa.song;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = SongModule_BindSongDetailFragment.SongDetailFragmentSubcomponent.class
)
public abstract class SongModule_BindSongDetailFragment {
  /**
   * Holds only abstract binding declarations, so it is never instantiated.
   */
  private SongModule_BindSongDetailFragment() {
  }

  /**
   * A duplicate ClassKey for the same class in another module would make the map binding fail.
   */
  @Binds
  @IntoMap
  @ClassKey(SongDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SongDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SongDetailFragmentSubcomponent extends AndroidInjector<SongDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SongDetailFragment> {
    }
  }
}
