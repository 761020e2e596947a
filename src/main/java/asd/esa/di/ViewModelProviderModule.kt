/*
 * Binds ViewModelFactory as the graph's ViewModelProvider.Factory, so injecting the interface
 * yields that factory.
 */
package asd.esa.di

import androidx.lifecycle.ViewModelProvider

import asd.esa.utils.ViewModelFactory

import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelProviderModule {

    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

}
