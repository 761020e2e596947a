/*
 * Keeps two random identifiers in a private preferences file and a device registration row in a
 * local database, and uses that row to decide whether to ask the billing repository to restore
 * purchases. registerDevice creates the identifiers lazily and upserts the row.
 * attemptSubscriptionRecovery looks the row up, registers and gives up when none exists, and
 * otherwise restores and writes the returned tokens back. performEnhancedRecovery wraps that call,
 * falls back to a Google account based attempt, and maps each outcome to a RecoveryResult.
 * clearDeviceRegistration removes both identifiers together, so the next call generates fresh
 * ones.
 */
package asd.esa.data.repository

import android.content.Context
import android.content.SharedPreferences
import asd.esa.data.local.dao.DeviceRegistrationDao
import asd.esa.data.local.entity.DeviceRegistration
import asd.esa.domain.repository.IBillingRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Manages subscription recovery when app is uninstalled/reinstalled
 * Uses multiple strategies to restore user's purchases
 */
@Singleton
class SubscriptionRecoveryManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val deviceRegistrationDao: DeviceRegistrationDao,
    private val billingRepository: IBillingRepository
) {
    
    /**
     * Both identifiers live in this one file, and isFreshInstall and clearDeviceRegistration read
     * or remove them here directly.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("billing_device_prefs", Context.MODE_PRIVATE)
    
    companion object {
        private const val PREF_DEVICE_ID = "device_installation_id"
        private const val PREF_INSTALLATION_ID = "app_installation_id"
    }
    
    /**
     * Register device info for recovery purposes
     */
    suspend fun registerDevice() {
        // Failures are only logged, so a caller cannot tell whether the row was written.
        try {
            val deviceId = getOrCreateDeviceId()
            val installationId = getOrCreateInstallationId()
            
            // The account ID starts empty; only attemptGoogleAccountRecovery fills it in later.
            val registration = DeviceRegistration(
                deviceId = deviceId,
                googleAccountId = "",
                installationId = installationId,
                createdAt = System.currentTimeMillis()
            )
            
            // Calling this again for the same IDs writes a fresh timestamp.
            deviceRegistrationDao.insertOrUpdateDeviceRegistration(registration)
            Timber.d("Device registered for subscription recovery")
        } catch (e: Exception) {
            Timber.e(e, "Error registering device")
        }
    }
    
    /**
     * Attempt to recover lost subscriptions and purchases
     */
    suspend fun attemptSubscriptionRecovery(): Boolean {
        return try {
            // First, try to recover using stored device registration
            val deviceId = getOrCreateDeviceId()
            val installationId = getOrCreateInstallationId()
            
            // The installation ID is tried only when the device ID lookup returns null.
            val existingRegistration = deviceRegistrationDao.getDeviceRegistrationOnce(deviceId)
                ?: deviceRegistrationDao.getDeviceRegistrationOnce(installationId)
            
            // On a first run both identifiers were just created above, so no row exists.
            // registerDevice then reuses those same identifiers, and false is returned without
            // contacting billing.
            if (existingRegistration == null) {
                Timber.d("No previous registration found, registering new device")
                registerDevice()
                return false
            }
            
            // Try to restore purchases from Google Play
            Timber.d("Found previous device registration, attempting recovery")
            
            // Use the billing repository to restore purchases
            val restoreResult = billingRepository.restorePurchases()
            
            // A successful restore with no tokens falls through to false, the same as a failure,
            // and leaves the stored row unchanged.
            if (restoreResult.isSuccess) {
                val result = restoreResult.getOrThrow()
                // The check is on allTokens, while restoredCount is only logged.
                if (result.allTokens.isNotEmpty()) {
                    Timber.d("Successfully recovered ${result.restoredCount} purchases")
                    
                    // Update device registration with recovered data
                    val updatedRegistration = existingRegistration.copy(
                        lastSyncTime = System.currentTimeMillis(),
                        activePurchases = result.allTokens.joinToString(","),
                        activeSubscriptions = result.subscriptionTokens.joinToString(",")
                    )
                    deviceRegistrationDao.insertOrUpdateDeviceRegistration(updatedRegistration)
                    
                    return true
                }
            } else {
                Timber.e(restoreResult.exceptionOrNull(), "Failed to recover purchases")
            }
            
            false
        } catch (e: Exception) {
            Timber.e(e, "Error in subscription recovery")
            false
        }
    }
    
    /**
     * Get or create a persistent device ID
     */
    private fun getOrCreateDeviceId(): String {
        // apply() writes to disk asynchronously, but SharedPreferences updates its in-memory copy
        // at once, so a later read in the same process sees the new ID.
        var deviceId = prefs.getString(PREF_DEVICE_ID, null)
        if (deviceId == null) {
            deviceId = "device_${UUID.randomUUID()}"
            prefs.edit().putString(PREF_DEVICE_ID, deviceId).apply()
        }
        return deviceId
    }
    
    /**
     * Get or create an installation-specific ID
     */
    private fun getOrCreateInstallationId(): String {
        var installationId = prefs.getString(PREF_INSTALLATION_ID, null)
        if (installationId == null) {
            // Unlike the device ID, this value also carries the creation time in milliseconds
            // after the UUID.
            installationId = "install_${UUID.randomUUID()}_${System.currentTimeMillis()}"
            prefs.edit().putString(PREF_INSTALLATION_ID, installationId).apply()
        }
        return installationId
    }
    
    /**
     * Get unique app instance ID
     */
    fun getAppInstanceId(): String {
        // This creates the installation ID if it is missing, so calling it makes isFreshInstall
        // return false afterwards.
        return getOrCreateInstallationId()
    }
    
    /**
     * Clear device registration
     */
    suspend fun clearDeviceRegistration() {
        try {
            // If no device ID is stored, one is generated here only to be removed a few lines
            // below.
            val deviceId = getOrCreateDeviceId()
            deviceRegistrationDao.deleteDeviceRegistration(deviceId)
            
            // Clear stored IDs
            prefs.edit()
                .remove(PREF_DEVICE_ID)
                .remove(PREF_INSTALLATION_ID)
                .apply()
                
            Timber.d("Device registration cleared")
        } catch (e: Exception) {
            Timber.e(e, "Error clearing device registration")
        }
    }
    
    /**
     * Check if this is a fresh install (no stored IDs)
     */
    suspend fun isFreshInstall(): Boolean {
        return try {
            // These reads never create IDs, unlike the getOrCreate helpers. The result is true
            // only when both keys are absent.
            val deviceId = prefs.getString(PREF_DEVICE_ID, null)
            val installationId = prefs.getString(PREF_INSTALLATION_ID, null)
            deviceId == null && installationId == null
        } catch (e: Exception) {
            // Any read error is treated as a fresh install.
            true
        }
    }
    
    /**
     * Enhanced recovery, falling back to Google Account based recovery
     */
    suspend fun performEnhancedRecovery(googleAccountId: String? = null): RecoveryResult {
        return try {
            // Step 1: Standard recovery attempt
            val standardRecovery = attemptSubscriptionRecovery()
            if (standardRecovery) {
                return RecoveryResult.Success("Purchases recovered successfully")
            }
            
            // Step 2: Try Google Account based recovery if provided
            if (googleAccountId != null) {
                // The fallback also runs after a billing failure or an empty restore, so
                // restorePurchases can be called twice in one recovery.
                return attemptGoogleAccountRecovery(googleAccountId)
            }
            
            // Step 3: No recovery options available
            RecoveryResult.NoDataFound("No previous purchases found")
            
        } catch (e: Exception) {
            Timber.e(e, "Error in enhanced recovery")
            // An exception without a message yields the text "Recovery failed: null".
            RecoveryResult.Error("Recovery failed: ${e.message}")
        }
    }
    
    /**
     * Attempt recovery using Google Account information
     */
    private suspend fun attemptGoogleAccountRecovery(googleAccountId: String): RecoveryResult {
        return try {
            // Update device registration with Google Account ID
            val deviceId = getOrCreateDeviceId()
            // Only the device ID is looked up here. If no row exists under it, the account ID is
            // not saved, but the restore below still runs.
            val existingRegistration = deviceRegistrationDao.getDeviceRegistrationOnce(deviceId)
            
            if (existingRegistration != null) {
                val updatedRegistration = existingRegistration.copy(
                    googleAccountId = googleAccountId,
                    updatedAt = System.currentTimeMillis()
                )
                deviceRegistrationDao.insertOrUpdateDeviceRegistration(updatedRegistration)
            }
            
            // Attempt restore
            val restoreResult = billingRepository.restorePurchases()
            
            if (restoreResult.isSuccess) {
                val result = restoreResult.getOrThrow()
                if (result.allTokens.isNotEmpty()) {
                    RecoveryResult.Success("Recovered ${result.restoredCount} purchases via Google Account")
                } else {
                    RecoveryResult.NoDataFound("No purchases found for this Google Account")
                }
            } else {
                // When the failure carries no exception or message, the text ends in "null".
                RecoveryResult.Error("Google Account recovery failed: ${restoreResult.exceptionOrNull()?.message}")
            }
        } catch (e: Exception) {
            RecoveryResult.Error("Google Account recovery error: ${e.message}")
        }
    }
}
