/*
 * Dagger module that generates Android injectors for the two song fragments and SongService, and
 * adds SongViewModel to the multibound ViewModel map under its class key.
 */
package asd.esa.song

import androidx.lifecycle.ViewModel
import asd.esa.song.service.SongService
import asd.esa.utils.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class SongModule {
    @ContributesAndroidInjector
    abstract fun bindSongDetailFragment(): SongDetailFragment

    @ContributesAndroidInjector
    abstract fun bindSongListFragment(): SongListFragment

    @ContributesAndroidInjector
    abstract fun bindSongService(): SongService

    @Binds
    @IntoMap
    @ViewModelKey(SongViewModel::class)
    internal abstract fun bindSongViewModel(viewModel: SongViewModel): ViewModel
}
