/*
 * Puts the factory of a subcomponent that injects VerseActivity into a Dagger map keyed by the
 * activity's class, so the activity's injector can be found by its class when it is injected.
 */
package asd.esa.verses;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VerseModule_BindVerseActivity.VerseActivitySubcomponent.class)
public abstract class VerseModule_BindVerseActivity {
  private VerseModule_BindVerseActivity() {}

  @Binds
  @IntoMap
  @ClassKey(VerseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerseActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface VerseActivitySubcomponent extends AndroidInjector<VerseActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VerseActivity> {}
  }
}
