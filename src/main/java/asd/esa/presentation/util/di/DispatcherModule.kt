/*
 * Binds the coroutine IO and Main dispatchers to the IoDispatcher and MainDispatcher qualifiers in
 * the application-wide component. Classes then receive dispatchers as parameters, and tests can
 * supply others.
 */
package asd.esa.presentation.util.di

import asd.esa.presentation.util.IoDispatcher
import asd.esa.presentation.util.MainDispatcher

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Coroutine dispatchers for the classes that take @IoDispatcher / @MainDispatcher parameters.
 */
@Module
@InstallIn(SingletonComponent::class)
object DispatcherModule {

    /**
     * Unscoped, but Dispatchers.IO and Dispatchers.Main are shared instances, so every injection
     * gets the same dispatcher.
     */
    @Provides
    @IoDispatcher
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @MainDispatcher
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
