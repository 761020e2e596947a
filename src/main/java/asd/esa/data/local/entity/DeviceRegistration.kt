/*
 * Immutable record of one device's registration: identifiers, sync and purchase data, backup
 * settings and timestamps.
 */
package asd.esa.data.local.entity

data class DeviceRegistration(
    val deviceId: String,
    
    val googleAccountId: String = "",
    val androidId: String = "",
    val installationId: String = "",
    
    /* Sync Information */
    val lastSyncTime: Long = System.currentTimeMillis(),
    val activePurchases: String = "",
    val activeSubscriptions: String = "",
    
    /* Backup Information */
    val isBackupEnabled: Boolean = true,
    val encryptionKey: String = "",
    
    /* Metadata */
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
