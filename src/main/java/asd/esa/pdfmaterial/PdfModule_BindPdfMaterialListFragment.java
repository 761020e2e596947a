/*
 * Hooks PdfMaterialListFragment into dagger.android injection by declaring a subcomponent that
 * injects the fragment and binding that subcomponent's factory into a multibound map keyed by the
 * PdfMaterialListFragment class.
 */
package asd.esa.pdfmaterial;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PdfModule_BindPdfMaterialListFragment.PdfMaterialListFragmentSubcomponent.class
)
public abstract class PdfModule_BindPdfMaterialListFragment {
  private PdfModule_BindPdfMaterialListFragment() {}

  /**
   * IntoMap with ClassKey adds a single entry; Dagger rejects a second binding under the same key
   * in one map.
   */
  @Binds
  @IntoMap
  @ClassKey(PdfMaterialListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PdfMaterialListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PdfMaterialListFragmentSubcomponent extends AndroidInjector<PdfMaterialListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PdfMaterialListFragment> {}
  }
}
