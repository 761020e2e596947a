/*
 * Wires LessonBaseFragment into dagger.android's injection map. It declares a subcomponent for
 * that fragment type and binds the subcomponent's factory into the multibound map keyed by
 * LessonBaseFragment.class.
 */
package asd.esa.lesson;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = LessonModule_BindLessonBaseFragment.LessonBaseFragmentSubcomponent.class
)
public abstract class LessonModule_BindLessonBaseFragment {
  private LessonModule_BindLessonBaseFragment() {}

  /**
   * The map is keyed by exact class, so fragments of a subclass type need their own entry to be
   * injected through this route.
   */
  @Binds
  @IntoMap
  @ClassKey(LessonBaseFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LessonBaseFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LessonBaseFragmentSubcomponent extends AndroidInjector<LessonBaseFragment> {
    /**
     * This interface is what the map stores; Dagger supplies its implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LessonBaseFragment> {}
  }
}
