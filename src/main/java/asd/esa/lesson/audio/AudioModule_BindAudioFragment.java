/*
 * Puts the AudioFragment subcomponent factory into the Dagger Android injector map under the
 * AudioFragment class key. A dispatching injector then finds this factory and uses it to build an
 * injector for each fragment.
 */
package asd.esa.lesson.audio;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AudioModule_BindAudioFragment.AudioFragmentSubcomponent.class)
public abstract class AudioModule_BindAudioFragment {
  private AudioModule_BindAudioFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AudioFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AudioFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AudioFragmentSubcomponent extends AndroidInjector<AudioFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AudioFragment> {}
  }
}
