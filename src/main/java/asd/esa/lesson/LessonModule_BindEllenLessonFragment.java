/*
 * Lets dagger.android inject EllenLessonFragment. A per-fragment subcomponent is declared, and its
 * factory is bound into the class-keyed map of AndroidInjector factories under
 * EllenLessonFragment.class.
 */
package asd.esa.lesson;

import asd.esa.lesson.egw.EllenLessonFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = LessonModule_BindEllenLessonFragment.EllenLessonFragmentSubcomponent.class
)
public abstract class LessonModule_BindEllenLessonFragment {
  private LessonModule_BindEllenLessonFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EllenLessonFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EllenLessonFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EllenLessonFragmentSubcomponent extends AndroidInjector<EllenLessonFragment> {
    /**
     * Dagger implements this factory; calling it yields an injector for a single
     * EllenLessonFragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EllenLessonFragment> {}
  }
}
