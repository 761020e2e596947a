/*
 * Declares a subcomponent scoped to LessonBaseActivity and binds its factory, keyed by
 * LessonBaseActivity.class, into the map that dagger.android searches when an activity asks to be
 * injected.
 */
package asd.esa.lesson;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = LessonModule_BindLessonBaseActivity.LessonBaseActivitySubcomponent.class
)
public abstract class LessonModule_BindLessonBaseActivity {

  private LessonModule_BindLessonBaseActivity() {}

  /**
   * The key must match the runtime class exactly: a subclass of LessonBaseActivity is looked up
   * under its own class and does not reach this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(LessonBaseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LessonBaseActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface LessonBaseActivitySubcomponent extends AndroidInjector<LessonBaseActivity> {
    /**
     * The factory creates one subcomponent per activity, whose inject call fills that activity's
     * fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LessonBaseActivity> {}
  }
}
