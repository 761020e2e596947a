/*
 * Supplies the coroutine dispatchers injected elsewhere. Both have the CoroutineDispatcher type,
 * so two qualifiers tell them apart: IoDispatcher gives Dispatchers.IO and MainDispatcher gives
 * Dispatchers.Main.
 */
package asd.esa.utils

import dagger.Module
import dagger.Provides
import javax.inject.Qualifier
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher

@Module
object DispatcherModule {

    @IoDispatcher
    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @MainDispatcher
    @Provides
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
