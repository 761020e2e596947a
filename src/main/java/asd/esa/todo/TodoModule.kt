package asd.esa.todo

import androidx.lifecycle.ViewModel
import asd.esa.utils.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class TodoModule {

    /**
     * Generates an injector so ReunionListFragment can receive its dependencies.
     */
    @ContributesAndroidInjector
    abstract fun bindReunionListFragment(): ReunionListFragment


    @ViewModelKey(TodoViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindTodoViewModel(viewModel: TodoViewModel): ViewModel

}
