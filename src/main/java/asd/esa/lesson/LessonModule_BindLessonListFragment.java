/*
 * Connects LessonListFragment to dagger.android. It declares a subcomponent for the fragment and
 * binds its factory into the class-keyed injector map under LessonListFragment.class.
 */
package asd.esa.lesson;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = LessonModule_BindLessonListFragment.LessonListFragmentSubcomponent.class
)
public abstract class LessonModule_BindLessonListFragment {
  private LessonModule_BindLessonListFragment() {}

  /**
   * The binding only changes the declared type to the wildcard map value type; no extra object is
   * created.
   */
  @Binds
  @IntoMap
  @ClassKey(LessonListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LessonListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LessonListFragmentSubcomponent extends AndroidInjector<LessonListFragment> {
    /**
     * The factory builds an injector for one LessonListFragment, and that injector's work runs
     * through LessonListFragment_MembersInjector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LessonListFragment> {}
  }
}
