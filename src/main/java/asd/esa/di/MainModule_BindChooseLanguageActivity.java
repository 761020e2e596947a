/*
 * Registers ChooseLanguageActivity for dagger-android injection. The subcomponent factory is put
 * into a multibound map keyed by the activity's class, and the dispatching injector looks it up
 * there when that activity is injected.
 */
package asd.esa.di;

import asd.esa.activities.ChooseLanguageActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_BindChooseLanguageActivity.ChooseLanguageActivitySubcomponent.class)
public abstract class MainModule_BindChooseLanguageActivity {
  private MainModule_BindChooseLanguageActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ChooseLanguageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChooseLanguageActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ChooseLanguageActivitySubcomponent extends AndroidInjector<ChooseLanguageActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChooseLanguageActivity> {}
  }
}
