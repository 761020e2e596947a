/*
 * Dagger module that generates Android injectors for the PDF activity and both fragments, and
 * binds PdfViewModel into the ViewModel multibinding map under its class key.
 */
package asd.esa.pdfmaterial

import androidx.lifecycle.ViewModel
import asd.esa.pdfviewer.PdfViewerFragment
import asd.esa.utils.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class PdfModule {

    @ContributesAndroidInjector
    abstract fun bindPdfMaterialActivity(): PdfMaterialActivity

    @ContributesAndroidInjector
    abstract fun bindPdfMaterialListFragment(): PdfMaterialListFragment

    @ContributesAndroidInjector
    abstract fun bindPdfViewerFragment(): PdfViewerFragment

    @Binds
    @IntoMap
    @ViewModelKey(PdfViewModel::class)
    internal abstract fun bindPdfViewModel(viewModel: PdfViewModel): ViewModel
}
