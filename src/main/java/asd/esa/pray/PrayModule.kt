/*
 * Dagger module that generates Android injectors for both prayer fragments. It also puts
 * PrayViewModel into the ViewModel multibinding map under its own class key, so a map-based
 * factory can build it.
 */
package asd.esa.pray

import androidx.lifecycle.ViewModel
import asd.esa.pray.ui.AddPrayFragment
import asd.esa.pray.ui.PraysFragment
import asd.esa.utils.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class PrayModule {
    @ContributesAndroidInjector
    abstract fun bindAddPrayFragment(): AddPrayFragment

    @ContributesAndroidInjector
    abstract fun bindPraysFragment(): PraysFragment

    @Binds
    @IntoMap
    @ViewModelKey(PrayViewModel::class)
    internal abstract fun bindPrayViewModel(viewModel: PrayViewModel): ViewModel
}
