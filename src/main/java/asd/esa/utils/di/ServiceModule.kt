/*
 * Registers AudioService for member injection through the Android injector.
 */
package asd.esa.utils.di

import asd.esa.auxiliar.services.AudioService
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceModule {

    @ContributesAndroidInjector
    abstract fun bindAudioService(): AudioService
}
