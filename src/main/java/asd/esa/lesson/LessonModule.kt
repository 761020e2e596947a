/*
 * Dagger module that creates Android injectors for the lesson and Ellen activities and fragments,
 * so that they can receive @Inject fields such as the prefs in LessonListFragment. It also puts
 * LessonViewModel and LessonCommentViewModel into the ViewModel map, keyed by their classes.
 */
package asd.esa.lesson

import androidx.lifecycle.ViewModel
import asd.esa.lesson.comment.LessonCommentViewModel
import asd.esa.lesson.egw.EllenActivity
import asd.esa.lesson.egw.EllenLessonFragment
import asd.esa.lesson.egw.LessonEllenListFragment
import asd.esa.utils.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class LessonModule {

    @ContributesAndroidInjector
    abstract fun bindLessonListActivity(): LessonListActivity

    @ContributesAndroidInjector
    abstract fun bindLessonListFragment(): LessonListFragment

    /**
     * Binds needs no body: Dagger maps the class key to the constructor-injected instance, so a
     * factory reading the ViewModel map can find it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LessonViewModel::class)
    internal abstract fun bindLessonViewModel(viewModel: LessonViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LessonCommentViewModel::class)
    internal abstract fun bindLessonCommentViewModel(viewModel: LessonCommentViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun bindLessonBaseActivity(): LessonBaseActivity

    @ContributesAndroidInjector
    abstract fun bindLessonBaseFragment(): LessonBaseFragment

    @ContributesAndroidInjector
    abstract fun bindEllenActivity(): EllenActivity

    @ContributesAndroidInjector
    abstract fun bindEllenLessonFragment(): EllenLessonFragment

    @ContributesAndroidInjector
    abstract fun bindLessonEllenListFragment(): LessonEllenListFragment
}
