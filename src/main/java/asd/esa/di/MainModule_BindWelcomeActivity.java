/*
 * Registers WelcomeActivity for dagger-android injection. The subcomponent factory is bound into
 * the multibound map under WelcomeActivity.class, and the dispatching injector uses it to create
 * that activity's injector.
 */
package asd.esa.di;

import asd.esa.activities.WelcomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_BindWelcomeActivity.WelcomeActivitySubcomponent.class)
public abstract class MainModule_BindWelcomeActivity {
  /**
   * The private constructor prevents instantiation. Only the annotations of this abstract module
   * are used.
   */
  private MainModule_BindWelcomeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WelcomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WelcomeActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WelcomeActivity> {}
  }
}
