/*
 * Hooks NewDetailActivity into dagger.android injection: the module names a subcomponent that
 * injects that activity and, through the Binds and IntoMap pair, puts the subcomponent's factory
 * into a multibound map under the NewDetailActivity class key.
 */
package asd.esa.news;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = NewModule_BindNewDetailActivity.NewDetailActivitySubcomponent.class
)
public abstract class NewModule_BindNewDetailActivity {
  private NewModule_BindNewDetailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NewDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewDetailActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface NewDetailActivitySubcomponent extends AndroidInjector<NewDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewDetailActivity> {}
  }
}
