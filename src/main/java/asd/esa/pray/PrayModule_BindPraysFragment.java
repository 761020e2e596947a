package asd.esa.pray;

import asd.esa.pray.ui.PraysFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PrayModule_BindPraysFragment.PraysFragmentSubcomponent.class)
public abstract class PrayModule_BindPraysFragment {
  private PrayModule_BindPraysFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PraysFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PraysFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PraysFragmentSubcomponent extends AndroidInjector<PraysFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PraysFragment> {}
  }
}
