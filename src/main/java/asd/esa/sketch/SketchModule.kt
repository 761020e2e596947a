/*
 * Dagger module that creates injectors for SketchActivity and SketchListFragment. It puts
 * SketchViewModel into the ViewModel map under its class key, and the fragment's injected factory
 * uses that map to build the view model.
 */
package asd.esa.sketch

import androidx.lifecycle.ViewModel
import asd.esa.utils.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class SketchModule {
    @ContributesAndroidInjector
    abstract fun bindSketchActivity(): SketchActivity

    @ContributesAndroidInjector
    abstract fun bindSketchListFragment(): SketchListFragment

    @Binds
    @IntoMap
    @ViewModelKey(SketchViewModel::class)
    internal abstract fun bindSketchViewModel(viewModel: SketchViewModel): ViewModel
}
