/*
 * Dagger module that adds DailyOptionViewModel to a multibound map of ViewModel instances, keyed
 * by its class through ViewModelKey.
 */
package asd.esa.meditations

import androidx.lifecycle.ViewModel

import asd.esa.meditations.list.DailyOptionViewModel
import asd.esa.utils.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class DevotionalModule {
	@Binds
	@IntoMap
	@ViewModelKey(DailyOptionViewModel::class)
	internal abstract fun bindDailyOptionViewModel(viewModel: DailyOptionViewModel): ViewModel
}
