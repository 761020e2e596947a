/*
 * Builds the billing objects as application singletons: the static catalog, a
 * GooglePlayBillingRepository fed by the purchase, subscription and currency DAOs plus user
 * preferences, and a SubscriptionRecoveryManager built on that repository. Hilt resolves them in
 * dependency order, so the catalog and repository exist before the recovery manager is created.
 */
package asd.esa.data.local

import android.content.Context

import asd.esa.billing.catalog.AppBillingCatalog
import asd.esa.billing.data.GooglePlayBillingRepository
import asd.esa.billing.model.BillingCatalog
import asd.esa.data.local.dao.DeviceRegistrationDao
import asd.esa.data.local.dao.PurchaseHistoryDao
import asd.esa.data.local.dao.SubscriptionDao
import asd.esa.data.local.dao.UserCurrencyDao
import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.data.repository.SubscriptionRecoveryManager
import asd.esa.domain.repository.IBillingRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Módulo de Hilt para las dependencias de billing
 */
@Module
@InstallIn(SingletonComponent::class)
object BillingModule {
    
    /**
     * Proporciona el catálogo de billing
     */
    @Provides
    @Singleton
    fun provideBillingCatalog(): BillingCatalog {
        return AppBillingCatalog.catalog
    }
    
    /**
     * Proporciona el repositorio de facturación
     */
    @Provides
    @Singleton
    fun provideBillingRepository(
        @ApplicationContext context: Context,
        purchaseHistoryDao: PurchaseHistoryDao,
        subscriptionDao: SubscriptionDao,
        userCurrencyDao: UserCurrencyDao,
        userPrefs: IUserPrefs,
        billingCatalog: BillingCatalog
    ): IBillingRepository {
        // Only the application context is passed, so this long-lived repository never keeps a
        // reference to an Activity.
        return GooglePlayBillingRepository(
            context = context,
            userPrefs = userPrefs,
            purchaseHistoryDao = purchaseHistoryDao,
            subscriptionDao = subscriptionDao,
            userCurrencyDao = userCurrencyDao,
            billingCatalog = billingCatalog
        )
    }
    
    /**
     * Proporciona el subscription recovery manager
     */
    @Provides
    @Singleton
    fun provideSubscriptionRecoveryManager(
        @ApplicationContext context: Context,
        deviceRegistrationDao: DeviceRegistrationDao,
        billingRepository: IBillingRepository
    ): SubscriptionRecoveryManager {
        // billingRepository is the same @Singleton instance that provideBillingRepository returns,
        // so the manager and every other consumer of IBillingRepository share one object. The
        // device registration DAO comes from DatabaseModule.
        return SubscriptionRecoveryManager(
            context,
            deviceRegistrationDao,
            billingRepository
        )
    }
}
