/*
 * Adds ConfigViewModel to Dagger's multibound ViewModel map, keyed by its class through
 * ViewModelKey.
 */
package asd.esa.config

import androidx.lifecycle.ViewModel
import asd.esa.utils.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ConfigModule {

    @Binds
    @IntoMap
    @ViewModelKey(ConfigViewModel::class)
    internal abstract fun bindConfigViewModel(viewModel: ConfigViewModel): ViewModel
}
