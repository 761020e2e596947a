/*
 * Declares a Dagger subcomponent that injects SongService and registers its factory in the
 * class-keyed injector map. A DispatchingAndroidInjector uses that map to inject the service by
 * its class.
 */
package asd.esa.song;

import asd.esa.song.service.SongService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds dependencies required by [SongService].
 */
@dagger.Module(
  subcomponents = SongModule_BindSongService.SongServiceSubcomponent.class
)
public abstract class SongModule_BindSongService {
  /**
   * Never instantiated, because it has only abstract binding methods.
   */
  private SongModule_BindSongService() {
  }

  /**
   * Only one factory may be bound under the SongService key.
   */
  @Binds
  @IntoMap
  @ClassKey(SongService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SongServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface SongServiceSubcomponent extends AndroidInjector<SongService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SongService> {
    }
  }
}
