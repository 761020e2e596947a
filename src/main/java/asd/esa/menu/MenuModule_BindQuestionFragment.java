/*
 * Registers QuestionFragment with dagger.android. The abstract binding puts its subcomponent
 * factory into the AndroidInjector factory map under the QuestionFragment class key, where a
 * DispatchingAndroidInjector looks it up when that fragment is injected.
 */
package asd.esa.menu;

import asd.esa.question.QuestionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MenuModule_BindQuestionFragment.QuestionFragmentSubcomponent.class)
public abstract class MenuModule_BindQuestionFragment {
  private MenuModule_BindQuestionFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(QuestionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      QuestionFragmentSubcomponent.Factory builder);

  /**
   * Its Factory creates the injector for one QuestionFragment instance.
   */
  @Subcomponent
  public interface QuestionFragmentSubcomponent extends AndroidInjector<QuestionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QuestionFragment> {
    }
  }
}
