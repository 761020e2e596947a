/*
 * Dagger module that creates injectors for the help activity and its fragments, and adds
 * HelpVideoViewModel to the ViewModel map under its class key. The DaggerFragment subclasses, and
 * HelpActivity through AndroidInjection.inject, depend on these injectors, so any new injected
 * screen here needs its own entry.
 */
package asd.esa.help

import androidx.lifecycle.ViewModel

import asd.esa.help.video.HelpVideoListFragment
import asd.esa.help.video.HelpVideoPlayerFragment
import asd.esa.help.video.HelpVideoViewModel
import asd.esa.utils.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class HelpModule {
    @ContributesAndroidInjector
    abstract fun bindFaqFragment(): FaqFragment

    @ContributesAndroidInjector
    abstract fun bindAboutFragment(): AboutFragment

    @ContributesAndroidInjector
    abstract fun bindInfoHelpFragment(): InfoHelpFragment

    @ContributesAndroidInjector
    abstract fun bindHelpActivity(): HelpActivity

    @ContributesAndroidInjector
    abstract fun bindHelpVideoListFragment(): HelpVideoListFragment

    @ContributesAndroidInjector
    abstract fun bindHelpVideoPlayerFragment(): HelpVideoPlayerFragment

    @Binds
    @IntoMap
    @ViewModelKey(HelpVideoViewModel::class)
    internal abstract fun bindHelpVideoViewModel(viewModel: HelpVideoViewModel): ViewModel
}
