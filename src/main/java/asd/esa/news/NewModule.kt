/*
 * Dagger module that generates injectors for the two news activities and adds NewsViewModel to the
 * ViewModel map under its class key.
 */
package asd.esa.news

import androidx.lifecycle.ViewModel
import asd.esa.utils.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class NewModule {
    @ContributesAndroidInjector()
    abstract fun bindNewsActivity(): NewsActivity

    @ContributesAndroidInjector()
    abstract fun bindNewDetailActivity(): NewDetailActivity

    @Binds
    @IntoMap
    @ViewModelKey(NewsViewModel::class)
    internal abstract fun bindNewsViewModel(viewModel: NewsViewModel): ViewModel
}
