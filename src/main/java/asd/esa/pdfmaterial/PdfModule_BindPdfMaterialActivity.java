/*
 * Hooks PdfMaterialActivity into dagger.android injection: a subcomponent is declared to inject
 * that activity, and its factory is bound into a multibound map under the PdfMaterialActivity
 * class key.
 */
package asd.esa.pdfmaterial;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PdfModule_BindPdfMaterialActivity.PdfMaterialActivitySubcomponent.class
)
public abstract class PdfModule_BindPdfMaterialActivity {
  private PdfModule_BindPdfMaterialActivity() {}

  /**
   * Binds exposes the subcomponent factory as a wildcard AndroidInjector.Factory so it fits the
   * value type of the shared map.
   */
  @Binds
  @IntoMap
  @ClassKey(PdfMaterialActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PdfMaterialActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PdfMaterialActivitySubcomponent extends AndroidInjector<PdfMaterialActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PdfMaterialActivity> {}
  }
}
