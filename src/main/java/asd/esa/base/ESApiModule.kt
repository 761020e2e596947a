/*
 * Supplies Dagger with singleton implementations of the config and help service interfaces, each
 * generated by Retrofit from whichever Retrofit instance the graph provides.
 */
package asd.esa.base

import asd.esa.config.ConfigServices
import asd.esa.help.HelpServices
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ESApiModule {

    @Provides
    @Singleton
    fun provideConfigService(retrofit: Retrofit): ConfigServices {
        return retrofit.create(ConfigServices::class.java)
    }

    @Provides
    @Singleton
    fun provideHelpServices(retrofit: Retrofit): HelpServices {
        return retrofit.create(HelpServices::class.java)
    }
}
