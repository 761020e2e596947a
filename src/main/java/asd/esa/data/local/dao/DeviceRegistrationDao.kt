/*
 * Reads and updates the device_registrations row keyed by deviceId. A Flow read lets callers
 * observe it, and a one-shot read serves sync logic. Partial UPDATE queries refresh purchase data
 * or the linked account without replacing the whole row.
 */
package asd.esa.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import asd.esa.data.local.entity.DeviceRegistration

import kotlinx.coroutines.flow.Flow

@Dao
interface DeviceRegistrationDao {
    
    /**
     * The Flow emits null while no row exists and re-emits after writes to the table.
     */
    @Query("SELECT * FROM device_registrations WHERE deviceId = :deviceId")
    fun getDeviceRegistration(deviceId: String): Flow<DeviceRegistration?>
    
    @Query("SELECT * FROM device_registrations WHERE deviceId = :deviceId")
    suspend fun getDeviceRegistrationOnce(deviceId: String): DeviceRegistration?
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateDeviceRegistration(registration: DeviceRegistration)
    
    /**
     * purchases and subscriptions are stored as single strings, and lastSync defaults to the time
     * of the call.
     */
    @Query("UPDATE device_registrations SET purchases = :purchases, subscriptions = :subscriptions, lastSync = :timestamp WHERE deviceId = :deviceId")
    suspend fun updateSyncInfo(deviceId: String, purchases: String, subscriptions: String, timestamp: Long = System.currentTimeMillis())
    
    @Query("UPDATE device_registrations SET googleAccountId = :accountId WHERE deviceId = :deviceId")
    suspend fun updateGoogleAccount(deviceId: String, accountId: String)
    
    @Query("DELETE FROM device_registrations WHERE deviceId = :deviceId")
    suspend fun deleteDeviceRegistration(deviceId: String)
}
