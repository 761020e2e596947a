/*
 * Registers FaqFragment for dagger-android injection. The subcomponent factory is stored in the
 * multibound map under FaqFragment.class, where the dispatching injector finds it.
 */
package asd.esa.help;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The module is abstract and its constructor private. It contributes only the binding and the
 * subcomponent.
 */
@dagger.Module(subcomponents = HelpModule_BindFaqFragment.FaqFragmentSubcomponent.class)
public abstract class HelpModule_BindFaqFragment {
  private HelpModule_BindFaqFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FaqFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FaqFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FaqFragmentSubcomponent extends AndroidInjector<FaqFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FaqFragment> {}
  }
}
