/*
 * Declares the Room queries for the purchase_history table. Inserts replace any row that conflicts
 * on a key. Reads look purchases up by token, purchase_id, product or state, and updates change a
 * flag or the state of one purchase_id. getAllPurchases is the only method that returns a Flow: it
 * lists purchases newest first and emits again whenever the table changes. All other methods are
 * one-shot suspend calls.
 */
package asd.esa.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import asd.esa.data.local.entity.PurchaseHistory
import kotlinx.coroutines.flow.Flow

@Dao
interface PurchaseHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPurchase(purchase: PurchaseHistory)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPurchases(purchases: List<PurchaseHistory>)
    
    @Query("SELECT * FROM purchase_history ORDER BY purchase_time DESC")
    fun getAllPurchases(): Flow<List<PurchaseHistory>>
    
    @Query("SELECT * FROM purchase_history WHERE purchase_token = :token")
    suspend fun getPurchaseByToken(token: String): PurchaseHistory?
    
    @Query("SELECT * FROM purchase_history WHERE purchase_id = :purchaseId")
    suspend fun getPurchaseById(purchaseId: String): PurchaseHistory?
    
    @Query("SELECT * FROM purchase_history WHERE product_id = :productId ORDER BY purchase_time DESC")
    suspend fun getPurchasesByProduct(productId: String): List<PurchaseHistory>
    
    /**
     * Only rows with purchase_state 0 or 1 count as active, and every other state is excluded.
     */
    @Query("SELECT * FROM purchase_history WHERE purchase_state = 0 OR purchase_state = 1")
    suspend fun getActivePurchases(): List<PurchaseHistory>
    
    @Query("UPDATE purchase_history SET is_acknowledged = 1 WHERE purchase_id = :purchaseId")
    suspend fun markAsAcknowledged(purchaseId: String)
    
    @Query("UPDATE purchase_history SET is_consumed = 1 WHERE purchase_id = :purchaseId")
    suspend fun markAsConsumed(purchaseId: String)
    
    @Query("UPDATE purchase_history SET purchase_state = :state WHERE purchase_id = :purchaseId")
    suspend fun updatePurchaseState(purchaseId: String, state: Int)
    
    /**
     * The comparison is strictly less-than, so a purchase made exactly at timestamp is kept.
     */
    @Query("DELETE FROM purchase_history WHERE purchase_time < :timestamp")
    suspend fun deleteOldPurchases(timestamp: Long)
    
    /**
     * EXISTS yields 1 or 0, which becomes true or false, and only rows with state 1 count.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM purchase_history WHERE product_id = :productId AND purchase_state = 1)")
    suspend fun hasPurchaseForProduct(productId: String): Boolean
}
