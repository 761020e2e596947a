/*
 * Registers SplashEsaActivity for dagger-android injection. The subcomponent factory is placed in
 * the class-keyed injector map, and the dispatching injector looks it up when a SplashEsaActivity
 * instance is injected.
 */
package asd.esa.di;

import asd.esa.activities.SplashEsaActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_ContributeSplashEsaActivity$app_release.SplashEsaActivitySubcomponent.class)
public abstract class MainModule_ContributeSplashEsaActivity$app_release {
  private MainModule_ContributeSplashEsaActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SplashEsaActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashEsaActivitySubcomponent.Factory builder);

  /**
   * The subcomponent declares no modules of its own. Every value it injects comes from bindings in
   * the enclosing component.
   */
  @Subcomponent
  public interface SplashEsaActivitySubcomponent extends AndroidInjector<SplashEsaActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashEsaActivity> {}
  }
}
