/*
 * Gives AudioService its own subcomponent and puts that subcomponent's factory into the injector
 * map under the AudioService class key. When the service asks to be injected, the dispatching
 * injector finds this factory by class and builds the subcomponent that fills its fields.
 */
package asd.esa.utils.di;

import asd.esa.auxiliar.services.AudioService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceModule_BindAudioService.AudioServiceSubcomponent.class)
public abstract class ServiceModule_BindAudioService {
  private ServiceModule_BindAudioService() {}

  @Binds
  @IntoMap
  @ClassKey(AudioService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AudioServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface AudioServiceSubcomponent extends AndroidInjector<AudioService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AudioService> {}
  }
}
