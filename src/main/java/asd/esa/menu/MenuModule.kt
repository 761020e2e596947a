/*
 * Declares the Dagger bindings for the menu area. Each ContributesAndroidInjector method generates
 * a subcomponent, so the listed activities and fragments can receive members injection through
 * dagger.android. The two Binds IntoMap methods put SharedMeditationViewModel and MenuViewModel
 * into a map of ViewModel providers keyed by class through ViewModelKey, and a factory can build
 * view models from that map. These bindings take effect only once the module is included in a
 * component.
 */
package asd.esa.menu

import androidx.lifecycle.ViewModel

import asd.esa.maps.MapsGoogleActivity
import asd.esa.meditations.MeditationsDetailFragment
import asd.esa.meditations.SharedMeditationViewModel
import asd.esa.meditations.info.MeditationActivity
import asd.esa.meditations.info.MeditationFragment
import asd.esa.meditations.list.DailyOptionFragment
import asd.esa.meditations.list.OptionListActivity
import asd.esa.question.QuestionFragment
import asd.esa.utils.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class MenuModule {

    @ContributesAndroidInjector
    abstract fun bindMenuActivity(): MenuActivity

    @ContributesAndroidInjector
    abstract fun bindMenuFragment(): MenuFragment

    @ContributesAndroidInjector
    abstract fun bindDailyOptionFragment(): DailyOptionFragment

    @ContributesAndroidInjector
    abstract fun bindMeditationsDetailFragment(): MeditationsDetailFragment

    @ContributesAndroidInjector
    abstract fun bindOptionListActivity(): OptionListActivity

    @ContributesAndroidInjector
    abstract fun bindMapsGoogleActivity(): MapsGoogleActivity

    @ContributesAndroidInjector
    abstract fun bindMeditationActivity(): MeditationActivity

    @ContributesAndroidInjector
    abstract fun bindQuestionFragment(): QuestionFragment

    @ContributesAndroidInjector
    abstract fun bindMeditationFragment(): MeditationFragment


    /**
     * Binds only maps the concrete class to the ViewModel type, so the graph must be able to
     * construct SharedMeditationViewModel itself.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SharedMeditationViewModel::class)
    internal abstract fun bindSharedMeditationViewModel(viewModel: SharedMeditationViewModel): ViewModel

    /**
     * MenuViewModel is built from its Inject constructor, which needs a ConfigRepository binding
     * somewhere in the graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MenuViewModel::class)
    internal abstract fun bindMenuViewModel(viewModel: MenuViewModel): ViewModel
}
