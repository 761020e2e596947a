/*
 * Registers how EllenActivity is injected under dagger.android. It declares a subcomponent
 * dedicated to EllenActivity and puts that subcomponent's factory into the class-keyed multibound
 * map that the dispatching AndroidInjector consults.
 */
package asd.esa.lesson;

import asd.esa.lesson.egw.EllenActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = LessonModule_BindEllenActivity.EllenActivitySubcomponent.class
)
public abstract class LessonModule_BindEllenActivity {
  /**
   * The private constructor blocks instantiation and subclassing; only the annotations and the
   * abstract binding matter.
   */
  private LessonModule_BindEllenActivity() {}

  /**
   * The map key is the class literal, so a lookup with EllenActivity.class finds this factory. A
   * second binding with the same key in one component is a duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(EllenActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EllenActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface EllenActivitySubcomponent extends AndroidInjector<EllenActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EllenActivity> {}
  }
}
