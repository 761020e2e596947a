/*
 * Room row in the purchase_history table, keyed by purchaseId, holding one purchase's identifiers,
 * state, amount and currency, plus its raw JSON and signature.
 */
package asd.esa.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * createdAt defaults to construction time in epoch millis, the three flags default to false and
 * amount to zero.
 */
@Entity(tableName = "purchase_history")
data class PurchaseHistory(
    @PrimaryKey
    val purchaseId: String,
    val productId: String,
    val purchaseToken: String,
    val orderId: String,
    val packageName: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val isAcknowledged: Boolean = false,
    val isAutoRenewing: Boolean = false,
    val amount: Long = 0L,
    val currencyType: String,
    val isConsumed: Boolean = false,
    val originalJson: String,
    val signature: String,
    val createdAt: Long = System.currentTimeMillis()
)
