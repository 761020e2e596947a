/*
 * Room access to stored subscription records, looked up by subscriptionId, productId or
 * purchaseToken. Whole records are written with a REPLACE insert, while the status, detail and
 * verification updates change only named columns and stamp lastVerification with the current time
 * unless a timestamp is passed. Several bulk updates switch rows to inactive, and
 * hasActiveSubscription or getActiveSubscriptions then read what remains active.
 */
package asd.esa.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import asd.esa.data.local.entity.Subscription
import kotlinx.coroutines.flow.Flow

@Dao
interface SubscriptionDao {

    /**
     * Called without an argument, both getters read the row with id disciple_subscription; the
     * Flow emits null while that row does not exist.
     */
    @Query("SELECT * FROM subscriptions WHERE subscriptionId = :subscriptionId")
    fun getSubscription(subscriptionId: String = "disciple_subscription"): Flow<Subscription?>

    @Query("SELECT * FROM subscriptions WHERE subscriptionId = :subscriptionId")
    suspend fun getSubscriptionOnce(subscriptionId: String = "disciple_subscription"): Subscription?

    @Query("SELECT * FROM subscriptions WHERE productId = :productId")
    suspend fun getSubscriptionByProduct(productId: String): Subscription?

    @Query("SELECT * FROM subscriptions WHERE purchaseToken = :purchaseToken")
    suspend fun getSubscriptionByToken(purchaseToken: String): Subscription?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateSubscription(subscription: Subscription)

    @Query("""
        UPDATE subscriptions SET 
        isActive = :isActive,
        lastVerification = :timestamp
        WHERE subscriptionId = :subscriptionId
    """)
    /**
     * Changes only an existing row; for an unknown subscriptionId zero rows match and nothing is
     * inserted.
     */
    suspend fun updateSubscriptionStatus(
        subscriptionId: String,
        isActive: Boolean,
        timestamp: Long = System.currentTimeMillis()
    )

    @Query("""
        UPDATE subscriptions SET 
        expiryTime = :expiryTime,
        autoRenewing = :autoRenewing,
        lastVerification = :timestamp
        WHERE subscriptionId = :subscriptionId
    """)
    suspend fun updateSubscriptionDetails(
        subscriptionId: String,
        expiryTime: Long,
        autoRenewing: Boolean,
        timestamp: Long = System.currentTimeMillis()
    )

    @Query("UPDATE subscriptions SET lastVerification = :timestamp WHERE subscriptionId = :subscriptionId")
    suspend fun updateLastVerification(
        subscriptionId: String,
        timestamp: Long = System.currentTimeMillis()
    )

    /**
     * EXISTS yields 1 or 0, which Room maps to true or false; any active row counts, whatever its
     * id or expiry.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM subscriptions WHERE isActive = 1)")
    suspend fun hasActiveSubscription(): Boolean

    @Query("SELECT * FROM subscriptions WHERE isActive = 1")
    suspend fun getActiveSubscriptions(): List<Subscription>

    /**
     * Active rows stay even if they are past expiryTime; only rows already inactive with
     * expiryTime before the timestamp are removed.
     */
    @Query("DELETE FROM subscriptions WHERE expiryTime < :timestamp AND isActive = 0")
    suspend fun deleteExpiredSubscriptions(timestamp: Long)
    /**
     * There is no WHERE clause, so every row becomes inactive.
     */
    @Query("UPDATE subscriptions SET isActive = 0, lastVerification = :timestamp")
    suspend fun deactivateAll(timestamp: Long = System.currentTimeMillis())

    /**
     * The argument is compared with subscriptionId, not productId; the one matching row keeps its
     * current isActive value.
     */
    @Query("UPDATE subscriptions SET isActive = 0, lastVerification = :timestamp WHERE subscriptionId != :activeProductId")
    suspend fun deactivateOtherSubscriptions(
        activeProductId: String,
        timestamp: Long = System.currentTimeMillis()
    )

    /**
     * Rows whose id is in the list keep their current isActive value; it is not set to 1.
     */
    @Query("UPDATE subscriptions SET isActive = 0, lastVerification = :timestamp WHERE subscriptionId NOT IN (:activeProductIds)")
    suspend fun deactivateSubscriptionsNotIn(
        activeProductIds: List<String>,
        timestamp: Long = System.currentTimeMillis()
    )
}
