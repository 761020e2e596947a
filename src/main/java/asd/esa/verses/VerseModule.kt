/*
 * Registers VerseActivity and VerseMaterialListFragment for Android injection. It also binds
 * VerseViewModel into the view model map under its own class, and ViewModelFactory finds it there
 * when the fragment asks for one.
 */
package asd.esa.verses

import androidx.lifecycle.ViewModel
import asd.esa.utils.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class VerseModule {

    @ContributesAndroidInjector
    abstract fun bindVerseActivity(): VerseActivity

    @ContributesAndroidInjector
    abstract fun bindPdfMaterialListFragment(): VerseMaterialListFragment

    @Binds
    @IntoMap
    @ViewModelKey(VerseViewModel::class)
    internal abstract fun bindVerseViewModel(viewModel: VerseViewModel): ViewModel
}
