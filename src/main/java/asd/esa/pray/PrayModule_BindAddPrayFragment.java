package asd.esa.pray;

import asd.esa.pray.ui.AddPrayFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PrayModule_BindAddPrayFragment.AddPrayFragmentSubcomponent.class)
public abstract class PrayModule_BindAddPrayFragment {
  private PrayModule_BindAddPrayFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddPrayFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddPrayFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddPrayFragmentSubcomponent extends AndroidInjector<AddPrayFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddPrayFragment> {}
  }
}
