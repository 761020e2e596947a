/*
 * Wires analytics into Hilt's application-wide graph. Callers asking for AnalyticsTracker receive
 * the singleton CompositeAnalyticsTracker, and FirebaseAnalyticsProvider becomes one element of
 * the injectable Set<AnalyticsProvider>. The companion object supplies the Firebase instance and
 * the time source, because @Provides methods cannot sit beside abstract @Binds methods as instance
 * members.
 */
package asd.esa.data.local

import android.content.Context

import asd.esa.data.analytics.AnalyticsProvider
import asd.esa.data.analytics.AnalyticsTimeProvider
import asd.esa.data.analytics.CompositeAnalyticsTracker
import asd.esa.data.analytics.FirebaseAnalyticsProvider
import asd.esa.data.analytics.SystemAnalyticsTimeProvider
import asd.esa.domain.analytics.AnalyticsTracker

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

import javax.inject.Singleton

/**
 * Módulo de Hilt para las dependencias relacionadas con analytics
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AnalyticsModule {
    
    @Binds
    @Singleton
    abstract fun bindAnalyticsTracker(
        tracker: CompositeAnalyticsTracker
    ): AnalyticsTracker
    
    @Binds
    @IntoSet
    abstract fun bindFirebaseAnalyticsProvider(
        provider: FirebaseAnalyticsProvider
    ): AnalyticsProvider
    
    companion object {
        
        /**
         * Proporciona la instancia de FirebaseAnalytics
         */
        @Provides
        @Singleton
        fun provideFirebaseAnalytics(
            @ApplicationContext context: Context
        ): FirebaseAnalytics {
            // Firebase.analytics is the default app instance. Because the provider is @Singleton,
            // collection is switched on once, the first time FirebaseAnalytics is injected.
            return Firebase.analytics.apply {
                setAnalyticsCollectionEnabled(true)
            }
        }
        
        /**
         * Proporciona el proveedor de tiempo para analytics
         */
        @Provides
        @Singleton
        fun provideAnalyticsTimeProvider(): AnalyticsTimeProvider {
            return SystemAnalyticsTimeProvider()
        }
    }
}
