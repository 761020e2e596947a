/*
 * Provides the dagger.android binding for LessonEllenListFragment. A subcomponent is declared for
 * it, and that subcomponent's factory is added to the class-keyed map of injector factories under
 * LessonEllenListFragment.class.
 */
package asd.esa.lesson;

import asd.esa.lesson.egw.LessonEllenListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = LessonModule_BindLessonEllenListFragment.LessonEllenListFragmentSubcomponent.class
)
public abstract class LessonModule_BindLessonEllenListFragment {
  private LessonModule_BindLessonEllenListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LessonEllenListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LessonEllenListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LessonEllenListFragmentSubcomponent extends AndroidInjector<LessonEllenListFragment> {
    /**
     * Each use of this factory produces a fresh injector bound to one LessonEllenListFragment
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LessonEllenListFragment> {}
  }
}
