/*
 * Registers an injector factory for AudioActivity2 in the Dagger Android multibinding map, keyed
 * by the AudioActivity2 class. A dispatching injector can then look up this factory and build a
 * subcomponent that injects each activity instance.
 */
package asd.esa.lesson.audio;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AudioModule_BindAudioActivity2.AudioActivity2Subcomponent.class)
public abstract class AudioModule_BindAudioActivity2 {
  private AudioModule_BindAudioActivity2() {}

  @Binds
  @IntoMap
  @ClassKey(AudioActivity2.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AudioActivity2Subcomponent.Factory builder);

  @Subcomponent
  public interface AudioActivity2Subcomponent extends AndroidInjector<AudioActivity2> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AudioActivity2> {}
  }
}
