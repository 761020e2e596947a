/*
 * Registers a Dagger subcomponent for AudioActivity2 and publishes its factory in the injector
 * map, so dagger.android can look up that activity's class and build an injector for it.
 */
package asd.esa.lesson;

import asd.esa.lesson.audio.AudioActivity2;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LessonModule_BindAudioActivity2.AudioActivity2Subcomponent.class)
public abstract class LessonModule_BindAudioActivity2 {
  private LessonModule_BindAudioActivity2() {}

  /**
   * The map key is the activity class, so each activity type can have only one factory entry.
   */
  @Binds
  @IntoMap
  @ClassKey(AudioActivity2.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AudioActivity2Subcomponent.Factory builder);

  @Subcomponent
  public interface AudioActivity2Subcomponent extends AndroidInjector<AudioActivity2> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AudioActivity2> {}
  }
}
