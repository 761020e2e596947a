/*
 * Hooks NewsActivity into dagger.android injection by declaring a subcomponent for it and binding
 * that subcomponent's factory into a multibound map keyed by the NewsActivity class.
 */
package asd.esa.news;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = NewModule_BindNewsActivity.NewsActivitySubcomponent.class
)
public abstract class NewModule_BindNewsActivity {
  /**
   * The private constructor blocks subclasses, so this abstract module is never instantiated.
   */
  private NewModule_BindNewsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NewsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface NewsActivitySubcomponent extends AndroidInjector<NewsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsActivity> {}
  }
}
