/*
 * Hooks PdfViewerFragment, imported from the pdfviewer package, into dagger.android injection: it
 * declares a subcomponent for that fragment and binds the subcomponent's factory into a multibound
 * map keyed by the PdfViewerFragment class.
 */
package asd.esa.pdfmaterial;

import asd.esa.pdfviewer.PdfViewerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PdfModule_BindPdfViewerFragment.PdfViewerFragmentSubcomponent.class
)
public abstract class PdfModule_BindPdfViewerFragment {
  private PdfModule_BindPdfViewerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PdfViewerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PdfViewerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PdfViewerFragmentSubcomponent extends AndroidInjector<PdfViewerFragment> {
    /**
     * The Factory adds no methods, so it only inherits create, which takes the fragment instance
     * to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PdfViewerFragment> {}
  }
}
