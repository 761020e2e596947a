/*
 * Stores and reads subscription records in the `subscription` table of a Room database, turning
 * Subscription objects into rows and back one column at a time. Writes run through
 * performSuspending on a writable connection inside a transaction. One-shot reads use a read-only
 * connection without a transaction. getSubscription instead returns a Flow that re-runs its query
 * whenever Room reports a change to the table. Every method except the insert prepares its own
 * statement, binds arguments by 1-based position, steps it and closes it in a finally block. Every
 * UPDATE except updateLastVerification also sets updatedAt to a timestamp passed in by the caller.
 */
package asd.esa.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import asd.esa.data.local.entity.Subscription

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

/**
 * Besides the database handle, the only field is the insert adapter, which is built once and
 * reused by every insert; the query and update methods keep no state between calls.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class SubscriptionDao_Impl(
  private val __db: RoomDatabase,
) : SubscriptionDao {
  /**
   * Holds the INSERT statement text and the mapping from a Subscription's properties to its
   * placeholders, so insertOrUpdateSubscription only has to pass a connection and an entity.
   */
  private val __insertAdapterOfSubscription: EntityInsertAdapter<Subscription> =
      object : EntityInsertAdapter<Subscription>() {
    // With OR REPLACE, an insert that clashes with an existing row on a primary key or unique
    // constraint deletes that row and inserts the new one, so the same call both creates and
    // overwrites. The statement lists 21 columns and 21 placeholders, and the position of each
    // column here must match the index used for it in bind.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `subscription` (`subscriptionId`,`productId`,`purchaseToken`,`orderId`,`isActive`,`startTime`,`expiryTime`,`autoRenewing`,`countryCode`,`priceCurrencyCode`,`priceAmountMicros`,`introductoryPrice`,`subscriptionPeriod`,`freeTrialPeriod`,`gracePeriodEndTime`,`linkedPurchaseToken`,`originalJson`,`signature`,`lastVerificationTime`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Indices are 1-based and follow the column list in createQuery; adding, removing or
    // reordering a column means changing both places, or values land in the wrong column.
    protected override fun bind(statement: SQLiteStatement, entity: Subscription) {
      statement.bindText(1, entity.subscriptionId)
      statement.bindText(2, entity.productId)
      statement.bindText(3, entity.purchaseToken)
      statement.bindText(4, entity.orderId)
      // SQLite has no boolean type, so the flag is stored as the integer 1 for true and 0 for
      // false; the readers below turn any nonzero value back into true.
      val _tmp: Int = if (entity.isActive) 1 else 0
      statement.bindLong(5, _tmp.toLong())
      // Time values are bound unchanged as 64-bit integers, so whatever unit the caller uses is
      // the unit stored and later compared against by the timestamp queries.
      statement.bindLong(6, entity.startTime)
      statement.bindLong(7, entity.expiryTime)
      // Stored as 1 or 0 in the same way as isActive.
      val _tmp_1: Int = if (entity.autoRenewing) 1 else 0
      statement.bindLong(8, _tmp_1.toLong())
      statement.bindText(9, entity.countryCode)
      statement.bindText(10, entity.priceCurrencyCode)
      // The price is kept as an integer count in the unit its name gives, so no floating-point
      // rounding happens on the way in or out.
      statement.bindLong(11, entity.priceAmountMicros)
      statement.bindText(12, entity.introductoryPrice)
      statement.bindText(13, entity.subscriptionPeriod)
      statement.bindText(14, entity.freeTrialPeriod)
      statement.bindLong(15, entity.gracePeriodEndTime)
      statement.bindText(16, entity.linkedPurchaseToken)
      statement.bindText(17, entity.originalJson)
      statement.bindText(18, entity.signature)
      statement.bindLong(19, entity.lastVerificationTime)
      statement.bindLong(20, entity.createdAt)
      statement.bindLong(21, entity.updatedAt)
    }
  }

  /**
   * Opens a writable connection (isReadOnly = false) and wraps the single insert in a transaction
   * (inTransaction = true), so a replace, which deletes the clashing row before inserting, commits
   * as one unit. Observers of getSubscription see the table change after the commit.
   */
  public override suspend fun insertOrUpdateSubscription(subscription: Subscription): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSubscription.insert(_connection, subscription)
  }

  /**
   * Builds a Flow that runs the lookup at once and again each time Room invalidates the
   * `subscription` table. Any write to that table triggers a re-run, including writes to other
   * rows, so collectors may receive the same value more than once. Emits null while no row has the
   * given id.
   */
  public override fun getSubscription(subscriptionId: String): Flow<Subscription?> {
    val _sql: String = "SELECT * FROM subscription WHERE subscriptionId = ?"
    // The second argument tells createFlow not to open a transaction for each run, and the array
    // names the tables whose changes make the query run again.
    return createFlow(__db, false, arrayOf("subscription")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The only placeholder in the WHERE clause is at index 1.
        _stmt.bindText(_argIndex, subscriptionId)
        // Columns are located by name rather than by position, so the layout of SELECT * does not
        // matter; a column missing from the result makes getColumnIndexOrThrow throw, which ends
        // this run with that exception.
        val _columnIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_stmt, "subscriptionId")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "purchaseToken")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfExpiryTime: Int = getColumnIndexOrThrow(_stmt, "expiryTime")
        val _columnIndexOfAutoRenewing: Int = getColumnIndexOrThrow(_stmt, "autoRenewing")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfPriceCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "priceCurrencyCode")
        val _columnIndexOfPriceAmountMicros: Int = getColumnIndexOrThrow(_stmt, "priceAmountMicros")
        val _columnIndexOfIntroductoryPrice: Int = getColumnIndexOrThrow(_stmt, "introductoryPrice")
        val _columnIndexOfSubscriptionPeriod: Int = getColumnIndexOrThrow(_stmt, "subscriptionPeriod")
        val _columnIndexOfFreeTrialPeriod: Int = getColumnIndexOrThrow(_stmt, "freeTrialPeriod")
        val _columnIndexOfGracePeriodEndTime: Int = getColumnIndexOrThrow(_stmt, "gracePeriodEndTime")
        val _columnIndexOfLinkedPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "linkedPurchaseToken")
        val _columnIndexOfOriginalJson: Int = getColumnIndexOrThrow(_stmt, "originalJson")
        val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
        val _columnIndexOfLastVerificationTime: Int = getColumnIndexOrThrow(_stmt, "lastVerificationTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // Only the first row is read. If step() finds no row, the result is null rather than an
        // exception.
        val _result: Subscription?
        if (_stmt.step()) {
          val _tmpSubscriptionId: String
          _tmpSubscriptionId = _stmt.getText(_columnIndexOfSubscriptionId)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          val _tmpPurchaseToken: String
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpIsActive: Boolean
          val _tmp: Int
          // Reads the stored integer and treats any nonzero value as true, so a stored 1 and a
          // stored 2 both give isActive = true and only 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpStartTime: Long
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime)
          val _tmpExpiryTime: Long
          _tmpExpiryTime = _stmt.getLong(_columnIndexOfExpiryTime)
          val _tmpAutoRenewing: Boolean
          val _tmp_1: Int
          // Same integer-to-boolean rule as isActive.
          _tmp_1 = _stmt.getLong(_columnIndexOfAutoRenewing).toInt()
          _tmpAutoRenewing = _tmp_1 != 0
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpPriceCurrencyCode: String
          _tmpPriceCurrencyCode = _stmt.getText(_columnIndexOfPriceCurrencyCode)
          val _tmpPriceAmountMicros: Long
          _tmpPriceAmountMicros = _stmt.getLong(_columnIndexOfPriceAmountMicros)
          val _tmpIntroductoryPrice: String
          _tmpIntroductoryPrice = _stmt.getText(_columnIndexOfIntroductoryPrice)
          val _tmpSubscriptionPeriod: String
          _tmpSubscriptionPeriod = _stmt.getText(_columnIndexOfSubscriptionPeriod)
          val _tmpFreeTrialPeriod: String
          _tmpFreeTrialPeriod = _stmt.getText(_columnIndexOfFreeTrialPeriod)
          val _tmpGracePeriodEndTime: Long
          _tmpGracePeriodEndTime = _stmt.getLong(_columnIndexOfGracePeriodEndTime)
          val _tmpLinkedPurchaseToken: String
          _tmpLinkedPurchaseToken = _stmt.getText(_columnIndexOfLinkedPurchaseToken)
          val _tmpOriginalJson: String
          _tmpOriginalJson = _stmt.getText(_columnIndexOfOriginalJson)
          val _tmpSignature: String
          _tmpSignature = _stmt.getText(_columnIndexOfSignature)
          val _tmpLastVerificationTime: Long
          _tmpLastVerificationTime = _stmt.getLong(_columnIndexOfLastVerificationTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // Arguments are passed by position, so their order must follow the Subscription
          // constructor's parameter order; swapping two values of the same type, such as startTime
          // and expiryTime, would compile but put data in the wrong field.
          _result = Subscription(_tmpSubscriptionId,_tmpProductId,_tmpPurchaseToken,_tmpOrderId,_tmpIsActive,_tmpStartTime,_tmpExpiryTime,_tmpAutoRenewing,_tmpCountryCode,_tmpPriceCurrencyCode,_tmpPriceAmountMicros,_tmpIntroductoryPrice,_tmpSubscriptionPeriod,_tmpFreeTrialPeriod,_tmpGracePeriodEndTime,_tmpLinkedPurchaseToken,_tmpOriginalJson,_tmpSignature,_tmpLastVerificationTime,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or read throws, so
        // each run leaves no open statement behind.
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same lookup as getSubscription once and returns the current row or null, without
   * watching later changes.
   */
  public override suspend fun getSubscriptionOnce(subscriptionId: String): Subscription? {
    val _sql: String = "SELECT * FROM subscription WHERE subscriptionId = ?"
    // Uses a read-only connection (isReadOnly = true) and no transaction (inTransaction = false),
    // since the single SELECT needs neither; the mapping below matches the one in getSubscription
    // column for column.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, subscriptionId)
        val _columnIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_stmt, "subscriptionId")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "purchaseToken")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfExpiryTime: Int = getColumnIndexOrThrow(_stmt, "expiryTime")
        val _columnIndexOfAutoRenewing: Int = getColumnIndexOrThrow(_stmt, "autoRenewing")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfPriceCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "priceCurrencyCode")
        val _columnIndexOfPriceAmountMicros: Int = getColumnIndexOrThrow(_stmt, "priceAmountMicros")
        val _columnIndexOfIntroductoryPrice: Int = getColumnIndexOrThrow(_stmt, "introductoryPrice")
        val _columnIndexOfSubscriptionPeriod: Int = getColumnIndexOrThrow(_stmt, "subscriptionPeriod")
        val _columnIndexOfFreeTrialPeriod: Int = getColumnIndexOrThrow(_stmt, "freeTrialPeriod")
        val _columnIndexOfGracePeriodEndTime: Int = getColumnIndexOrThrow(_stmt, "gracePeriodEndTime")
        val _columnIndexOfLinkedPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "linkedPurchaseToken")
        val _columnIndexOfOriginalJson: Int = getColumnIndexOrThrow(_stmt, "originalJson")
        val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
        val _columnIndexOfLastVerificationTime: Int = getColumnIndexOrThrow(_stmt, "lastVerificationTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: Subscription?
        if (_stmt.step()) {
          val _tmpSubscriptionId: String
          _tmpSubscriptionId = _stmt.getText(_columnIndexOfSubscriptionId)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          val _tmpPurchaseToken: String
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpStartTime: Long
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime)
          val _tmpExpiryTime: Long
          _tmpExpiryTime = _stmt.getLong(_columnIndexOfExpiryTime)
          val _tmpAutoRenewing: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfAutoRenewing).toInt()
          _tmpAutoRenewing = _tmp_1 != 0
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpPriceCurrencyCode: String
          _tmpPriceCurrencyCode = _stmt.getText(_columnIndexOfPriceCurrencyCode)
          val _tmpPriceAmountMicros: Long
          _tmpPriceAmountMicros = _stmt.getLong(_columnIndexOfPriceAmountMicros)
          val _tmpIntroductoryPrice: String
          _tmpIntroductoryPrice = _stmt.getText(_columnIndexOfIntroductoryPrice)
          val _tmpSubscriptionPeriod: String
          _tmpSubscriptionPeriod = _stmt.getText(_columnIndexOfSubscriptionPeriod)
          val _tmpFreeTrialPeriod: String
          _tmpFreeTrialPeriod = _stmt.getText(_columnIndexOfFreeTrialPeriod)
          val _tmpGracePeriodEndTime: Long
          _tmpGracePeriodEndTime = _stmt.getLong(_columnIndexOfGracePeriodEndTime)
          val _tmpLinkedPurchaseToken: String
          _tmpLinkedPurchaseToken = _stmt.getText(_columnIndexOfLinkedPurchaseToken)
          val _tmpOriginalJson: String
          _tmpOriginalJson = _stmt.getText(_columnIndexOfOriginalJson)
          val _tmpSignature: String
          _tmpSignature = _stmt.getText(_columnIndexOfSignature)
          val _tmpLastVerificationTime: Long
          _tmpLastVerificationTime = _stmt.getLong(_columnIndexOfLastVerificationTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = Subscription(_tmpSubscriptionId,_tmpProductId,_tmpPurchaseToken,_tmpOrderId,_tmpIsActive,_tmpStartTime,_tmpExpiryTime,_tmpAutoRenewing,_tmpCountryCode,_tmpPriceCurrencyCode,_tmpPriceAmountMicros,_tmpIntroductoryPrice,_tmpSubscriptionPeriod,_tmpFreeTrialPeriod,_tmpGracePeriodEndTime,_tmpLinkedPurchaseToken,_tmpOriginalJson,_tmpSignature,_tmpLastVerificationTime,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row whose isActive column holds exactly 1, or an empty list when none do. The
   * SQL has no ORDER BY, so callers must not rely on the order of the list.
   */
  public override suspend fun getActiveSubscriptions(): List<Subscription> {
    // The filter compares with the literal 1, so a row whose flag holds another nonzero value
    // would still map to isActive = true, yet this query and hasActiveSubscription would not match
    // it; rows written by this class only ever hold 1 or 0.
    val _sql: String = "SELECT * FROM subscription WHERE isActive = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_stmt, "subscriptionId")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "purchaseToken")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfExpiryTime: Int = getColumnIndexOrThrow(_stmt, "expiryTime")
        val _columnIndexOfAutoRenewing: Int = getColumnIndexOrThrow(_stmt, "autoRenewing")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfPriceCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "priceCurrencyCode")
        val _columnIndexOfPriceAmountMicros: Int = getColumnIndexOrThrow(_stmt, "priceAmountMicros")
        val _columnIndexOfIntroductoryPrice: Int = getColumnIndexOrThrow(_stmt, "introductoryPrice")
        val _columnIndexOfSubscriptionPeriod: Int = getColumnIndexOrThrow(_stmt, "subscriptionPeriod")
        val _columnIndexOfFreeTrialPeriod: Int = getColumnIndexOrThrow(_stmt, "freeTrialPeriod")
        val _columnIndexOfGracePeriodEndTime: Int = getColumnIndexOrThrow(_stmt, "gracePeriodEndTime")
        val _columnIndexOfLinkedPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "linkedPurchaseToken")
        val _columnIndexOfOriginalJson: Int = getColumnIndexOrThrow(_stmt, "originalJson")
        val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
        val _columnIndexOfLastVerificationTime: Int = getColumnIndexOrThrow(_stmt, "lastVerificationTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // Starts empty; if step() finds no row on its first call, the loop body never runs and
        // this empty list is returned.
        val _result: MutableList<Subscription> = mutableListOf()
        // Each call moves to the next row and returns false after the last one, ending the loop;
        // one Subscription is built and added per row.
        while (_stmt.step()) {
          val _item: Subscription
          val _tmpSubscriptionId: String
          _tmpSubscriptionId = _stmt.getText(_columnIndexOfSubscriptionId)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          val _tmpPurchaseToken: String
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpStartTime: Long
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime)
          val _tmpExpiryTime: Long
          _tmpExpiryTime = _stmt.getLong(_columnIndexOfExpiryTime)
          val _tmpAutoRenewing: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfAutoRenewing).toInt()
          _tmpAutoRenewing = _tmp_1 != 0
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpPriceCurrencyCode: String
          _tmpPriceCurrencyCode = _stmt.getText(_columnIndexOfPriceCurrencyCode)
          val _tmpPriceAmountMicros: Long
          _tmpPriceAmountMicros = _stmt.getLong(_columnIndexOfPriceAmountMicros)
          val _tmpIntroductoryPrice: String
          _tmpIntroductoryPrice = _stmt.getText(_columnIndexOfIntroductoryPrice)
          val _tmpSubscriptionPeriod: String
          _tmpSubscriptionPeriod = _stmt.getText(_columnIndexOfSubscriptionPeriod)
          val _tmpFreeTrialPeriod: String
          _tmpFreeTrialPeriod = _stmt.getText(_columnIndexOfFreeTrialPeriod)
          val _tmpGracePeriodEndTime: Long
          _tmpGracePeriodEndTime = _stmt.getLong(_columnIndexOfGracePeriodEndTime)
          val _tmpLinkedPurchaseToken: String
          _tmpLinkedPurchaseToken = _stmt.getText(_columnIndexOfLinkedPurchaseToken)
          val _tmpOriginalJson: String
          _tmpOriginalJson = _stmt.getText(_columnIndexOfOriginalJson)
          val _tmpSignature: String
          _tmpSignature = _stmt.getText(_columnIndexOfSignature)
          val _tmpLastVerificationTime: Long
          _tmpLastVerificationTime = _stmt.getLong(_columnIndexOfLastVerificationTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = Subscription(_tmpSubscriptionId,_tmpProductId,_tmpPurchaseToken,_tmpOrderId,_tmpIsActive,_tmpStartTime,_tmpExpiryTime,_tmpAutoRenewing,_tmpCountryCode,_tmpPriceCurrencyCode,_tmpPriceAmountMicros,_tmpIntroductoryPrice,_tmpSubscriptionPeriod,_tmpFreeTrialPeriod,_tmpGracePeriodEndTime,_tmpLinkedPurchaseToken,_tmpOriginalJson,_tmpSignature,_tmpLastVerificationTime,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row whose productId matches, or null. The query has neither LIMIT nor ORDER
   * BY, so when several rows share a product, which one comes first is left to SQLite.
   */
  public override suspend fun getSubscriptionByProduct(productId: String): Subscription? {
    val _sql: String = "SELECT * FROM subscription WHERE productId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The product id fills the only placeholder, at index 1.
        _stmt.bindText(_argIndex, productId)
        val _columnIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_stmt, "subscriptionId")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "purchaseToken")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfExpiryTime: Int = getColumnIndexOrThrow(_stmt, "expiryTime")
        val _columnIndexOfAutoRenewing: Int = getColumnIndexOrThrow(_stmt, "autoRenewing")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfPriceCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "priceCurrencyCode")
        val _columnIndexOfPriceAmountMicros: Int = getColumnIndexOrThrow(_stmt, "priceAmountMicros")
        val _columnIndexOfIntroductoryPrice: Int = getColumnIndexOrThrow(_stmt, "introductoryPrice")
        val _columnIndexOfSubscriptionPeriod: Int = getColumnIndexOrThrow(_stmt, "subscriptionPeriod")
        val _columnIndexOfFreeTrialPeriod: Int = getColumnIndexOrThrow(_stmt, "freeTrialPeriod")
        val _columnIndexOfGracePeriodEndTime: Int = getColumnIndexOrThrow(_stmt, "gracePeriodEndTime")
        val _columnIndexOfLinkedPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "linkedPurchaseToken")
        val _columnIndexOfOriginalJson: Int = getColumnIndexOrThrow(_stmt, "originalJson")
        val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
        val _columnIndexOfLastVerificationTime: Int = getColumnIndexOrThrow(_stmt, "lastVerificationTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: Subscription?
        if (_stmt.step()) {
          val _tmpSubscriptionId: String
          _tmpSubscriptionId = _stmt.getText(_columnIndexOfSubscriptionId)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          val _tmpPurchaseToken: String
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpStartTime: Long
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime)
          val _tmpExpiryTime: Long
          _tmpExpiryTime = _stmt.getLong(_columnIndexOfExpiryTime)
          val _tmpAutoRenewing: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfAutoRenewing).toInt()
          _tmpAutoRenewing = _tmp_1 != 0
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpPriceCurrencyCode: String
          _tmpPriceCurrencyCode = _stmt.getText(_columnIndexOfPriceCurrencyCode)
          val _tmpPriceAmountMicros: Long
          _tmpPriceAmountMicros = _stmt.getLong(_columnIndexOfPriceAmountMicros)
          val _tmpIntroductoryPrice: String
          _tmpIntroductoryPrice = _stmt.getText(_columnIndexOfIntroductoryPrice)
          val _tmpSubscriptionPeriod: String
          _tmpSubscriptionPeriod = _stmt.getText(_columnIndexOfSubscriptionPeriod)
          val _tmpFreeTrialPeriod: String
          _tmpFreeTrialPeriod = _stmt.getText(_columnIndexOfFreeTrialPeriod)
          val _tmpGracePeriodEndTime: Long
          _tmpGracePeriodEndTime = _stmt.getLong(_columnIndexOfGracePeriodEndTime)
          val _tmpLinkedPurchaseToken: String
          _tmpLinkedPurchaseToken = _stmt.getText(_columnIndexOfLinkedPurchaseToken)
          val _tmpOriginalJson: String
          _tmpOriginalJson = _stmt.getText(_columnIndexOfOriginalJson)
          val _tmpSignature: String
          _tmpSignature = _stmt.getText(_columnIndexOfSignature)
          val _tmpLastVerificationTime: Long
          _tmpLastVerificationTime = _stmt.getLong(_columnIndexOfLastVerificationTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = Subscription(_tmpSubscriptionId,_tmpProductId,_tmpPurchaseToken,_tmpOrderId,_tmpIsActive,_tmpStartTime,_tmpExpiryTime,_tmpAutoRenewing,_tmpCountryCode,_tmpPriceCurrencyCode,_tmpPriceAmountMicros,_tmpIntroductoryPrice,_tmpSubscriptionPeriod,_tmpFreeTrialPeriod,_tmpGracePeriodEndTime,_tmpLinkedPurchaseToken,_tmpOriginalJson,_tmpSignature,_tmpLastVerificationTime,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks a subscription up by its purchase token and returns the first matching row or null. As
   * with the product lookup, several matching rows are cut down to whichever one SQLite returns
   * first.
   */
  public override suspend fun getSubscriptionByToken(purchaseToken: String): Subscription? {
    val _sql: String = "SELECT * FROM subscription WHERE purchaseToken = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The token fills the only placeholder, at index 1.
        _stmt.bindText(_argIndex, purchaseToken)
        val _columnIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_stmt, "subscriptionId")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "purchaseToken")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfExpiryTime: Int = getColumnIndexOrThrow(_stmt, "expiryTime")
        val _columnIndexOfAutoRenewing: Int = getColumnIndexOrThrow(_stmt, "autoRenewing")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfPriceCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "priceCurrencyCode")
        val _columnIndexOfPriceAmountMicros: Int = getColumnIndexOrThrow(_stmt, "priceAmountMicros")
        val _columnIndexOfIntroductoryPrice: Int = getColumnIndexOrThrow(_stmt, "introductoryPrice")
        val _columnIndexOfSubscriptionPeriod: Int = getColumnIndexOrThrow(_stmt, "subscriptionPeriod")
        val _columnIndexOfFreeTrialPeriod: Int = getColumnIndexOrThrow(_stmt, "freeTrialPeriod")
        val _columnIndexOfGracePeriodEndTime: Int = getColumnIndexOrThrow(_stmt, "gracePeriodEndTime")
        val _columnIndexOfLinkedPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "linkedPurchaseToken")
        val _columnIndexOfOriginalJson: Int = getColumnIndexOrThrow(_stmt, "originalJson")
        val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
        val _columnIndexOfLastVerificationTime: Int = getColumnIndexOrThrow(_stmt, "lastVerificationTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: Subscription?
        if (_stmt.step()) {
          val _tmpSubscriptionId: String
          _tmpSubscriptionId = _stmt.getText(_columnIndexOfSubscriptionId)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          val _tmpPurchaseToken: String
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpStartTime: Long
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime)
          val _tmpExpiryTime: Long
          _tmpExpiryTime = _stmt.getLong(_columnIndexOfExpiryTime)
          val _tmpAutoRenewing: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfAutoRenewing).toInt()
          _tmpAutoRenewing = _tmp_1 != 0
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpPriceCurrencyCode: String
          _tmpPriceCurrencyCode = _stmt.getText(_columnIndexOfPriceCurrencyCode)
          val _tmpPriceAmountMicros: Long
          _tmpPriceAmountMicros = _stmt.getLong(_columnIndexOfPriceAmountMicros)
          val _tmpIntroductoryPrice: String
          _tmpIntroductoryPrice = _stmt.getText(_columnIndexOfIntroductoryPrice)
          val _tmpSubscriptionPeriod: String
          _tmpSubscriptionPeriod = _stmt.getText(_columnIndexOfSubscriptionPeriod)
          val _tmpFreeTrialPeriod: String
          _tmpFreeTrialPeriod = _stmt.getText(_columnIndexOfFreeTrialPeriod)
          val _tmpGracePeriodEndTime: Long
          _tmpGracePeriodEndTime = _stmt.getLong(_columnIndexOfGracePeriodEndTime)
          val _tmpLinkedPurchaseToken: String
          _tmpLinkedPurchaseToken = _stmt.getText(_columnIndexOfLinkedPurchaseToken)
          val _tmpOriginalJson: String
          _tmpOriginalJson = _stmt.getText(_columnIndexOfOriginalJson)
          val _tmpSignature: String
          _tmpSignature = _stmt.getText(_columnIndexOfSignature)
          val _tmpLastVerificationTime: Long
          _tmpLastVerificationTime = _stmt.getLong(_columnIndexOfLastVerificationTime)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = Subscription(_tmpSubscriptionId,_tmpProductId,_tmpPurchaseToken,_tmpOrderId,_tmpIsActive,_tmpStartTime,_tmpExpiryTime,_tmpAutoRenewing,_tmpCountryCode,_tmpPriceCurrencyCode,_tmpPriceAmountMicros,_tmpIntroductoryPrice,_tmpSubscriptionPeriod,_tmpFreeTrialPeriod,_tmpGracePeriodEndTime,_tmpLinkedPurchaseToken,_tmpOriginalJson,_tmpSignature,_tmpLastVerificationTime,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Answers whether at least one row has isActive = 1, without loading any rows into objects.
   */
  public override suspend fun hasActiveSubscription(): Boolean {
    // The comparison yields a single integer column, 1 when at least one row matches and 0
    // otherwise. An aggregate without GROUP BY returns one row even on an empty table, so the
    // SELECT always yields exactly one row.
    val _sql: String = "SELECT COUNT(*) > 0 FROM subscription WHERE isActive = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Boolean
        // The else branch returns false if the statement yields no row at all.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is the only column, read by position because the expression has no name.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets the active flag and updatedAt of the row with the given id in one statement. An id that
   * matches no row changes nothing and raises no error, so callers cannot tell a missing row from
   * a success.
   */
  public override suspend fun updateSubscriptionStatus(
    subscriptionId: String,
    isActive: Boolean,
    timestamp: Long,
  ) {
    // Placeholders in order: the flag at index 1, the timestamp at 2 and the id at 3, matching the
    // binds below.
    val _sql: String = "UPDATE subscription SET isActive = ?, updatedAt = ? WHERE subscriptionId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Encodes the flag as 1 or 0, the same encoding the insert uses, so the isActive = 1
        // filters in the read queries match it.
        val _tmp: Int = if (isActive) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 3
        _stmt.bindText(_argIndex, subscriptionId)
        // For an UPDATE, one step() carries out the whole statement; its result is ignored because
        // no rows come back.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks every row whose product differs from activeProductId as inactive and stamps those rows
   * with the timestamp. Rows of the given product are left exactly as they are: this call neither
   * activates them nor touches their updatedAt. Rows that were already inactive are still matched,
   * so their updatedAt changes too.
   */
  public override suspend fun deactivateOtherSubscriptions(activeProductId: String,
      timestamp: Long) {
    // The timestamp is bound at index 1 and the product to keep at index 2.
    val _sql: String = "UPDATE subscription SET isActive = 0, updatedAt = ? WHERE productId != ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 2
        _stmt.bindText(_argIndex, activeProductId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Has no WHERE clause, so each row in the table becomes inactive and gets the same updatedAt,
   * including rows that were already inactive. On an empty table the statement succeeds and
   * changes nothing.
   */
  public override suspend fun deactivateAll(timestamp: Long) {
    val _sql: String = "UPDATE subscription SET isActive = 0, updatedAt = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, timestamp)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deactivates every row whose productId is not in activeProductIds. The IN list is sized to the
   * input at call time, so the SQL text is rebuilt on each call instead of being a constant.
   */
  public override suspend fun deactivateSubscriptionsNotIn(activeProductIds: List<String>,
      timestamp: Long) {
    val _stringBuilder: StringBuilder = StringBuilder()
    // Stops after the opening parenthesis so that the placeholders and the closing parenthesis can
    // be appended for the current list size.
    _stringBuilder.append("UPDATE subscription SET isActive = 0, updatedAt = ? WHERE productId NOT IN (")
    val _inputSize: Int = activeProductIds.size
    // Appends one placeholder per list entry, separated by commas. For ["a", "b"] the SQL ends in
    // NOT IN (?,?); for an empty list it ends in NOT IN (), which SQLite accepts and treats as
    // matching every row, so every row is deactivated. A list longer than SQLite's limit on host
    // parameters makes prepare fail.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The timestamp takes index 1 because updatedAt = ? comes before the IN list in the SQL
        // text.
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 2
        // List entries fill indices 2 onward in list order; with ["a", "b"], "a" is bound at 2 and
        // "b" at 3. A duplicate entry just takes an extra placeholder and does not change which
        // rows match.
        for (_item: String in activeProductIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes the expiry time, the auto-renew flag and updatedAt of one row by id, leaving isActive
   * and the other columns alone. As with the status update, an unknown id changes nothing without
   * an error.
   */
  public override suspend fun updateSubscriptionDetails(
    subscriptionId: String,
    expiryTime: Long,
    autoRenewing: Boolean,
    timestamp: Long,
  ) {
    // Four placeholders, bound below in the order expiryTime, autoRenewing, updatedAt,
    // subscriptionId at indices 1 to 4.
    val _sql: String =
        "UPDATE subscription SET expiryTime = ?, autoRenewing = ?, updatedAt = ? WHERE subscriptionId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, expiryTime)
        _argIndex = 2
        // The flag is stored as 1 or 0, the same encoding the insert uses.
        val _tmp: Int = if (autoRenewing) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 4
        _stmt.bindText(_argIndex, subscriptionId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Records only lastVerificationTime for one row; unlike the other updates it does not change
   * updatedAt, so a verification alone does not count as a modification of the record.
   */
  public override suspend fun updateLastVerification(
    subscriptionId: String,
    timestamp: Long,
  ) {
    // The timestamp is bound at index 1 and the id at index 2.
    val _sql: String = "UPDATE subscription SET lastVerificationTime = ? WHERE subscriptionId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 2
        _stmt.bindText(_argIndex, subscriptionId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes rows only when both conditions hold: the row is inactive and its expiry time is
   * strictly earlier than the given timestamp. With timestamp 1000, an inactive row expiring at
   * 999 is deleted while one expiring at 1000 is kept. Active rows are never removed here, however
   * old their expiry.
   */
  public override suspend fun deleteExpiredSubscriptions(timestamp: Long) {
    // Strict less-than keeps rows whose expiry equals the cutoff; the comparison needs expiryTime
    // and the timestamp in the same unit, since both are compared as plain integers.
    val _sql: String = "DELETE FROM subscription WHERE isActive = 0 AND expiryTime < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, timestamp)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Room asks for the type converters this DAO needs through this companion.
   */
  public companion object {
    /**
     * The list is empty because every column is bound and read directly as text or an integer,
     * with booleans turned into 1 or 0 inline.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
