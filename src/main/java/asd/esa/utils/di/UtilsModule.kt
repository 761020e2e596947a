/*
 * Provides a NetworkUtils built from the Application, Singleton scoped so a component shares one.
 */
package asd.esa.utils.di

import android.app.Application
import asd.esa.utils.NetworkUtils
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class UtilsModule {

    @Provides
    @Singleton
    fun provideNetworkUtil(app: Application): NetworkUtils = NetworkUtils(app)
}
