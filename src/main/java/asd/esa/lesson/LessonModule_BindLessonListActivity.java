/*
 * Declares the injection route for LessonListActivity: a dedicated subcomponent, plus a binding
 * that puts its factory into the class-keyed map read by the dispatching AndroidInjector.
 */
package asd.esa.lesson;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = LessonModule_BindLessonListActivity.LessonListActivitySubcomponent.class
)
public abstract class LessonModule_BindLessonListActivity {
  private LessonModule_BindLessonListActivity() {}

  /**
   * A lookup with LessonListActivity.class returns this factory; without the entry, injecting that
   * activity through dagger.android would find no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(LessonListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LessonListActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface LessonListActivitySubcomponent extends AndroidInjector<LessonListActivity> {
    /**
     * Dagger generates the implementation that builds one subcomponent per activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LessonListActivity> {}
  }
}
