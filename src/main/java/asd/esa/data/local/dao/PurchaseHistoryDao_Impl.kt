/*
 * Stores and reads purchase records in the purchase_history table of a Room database, mapping each
 * row to a PurchaseHistory with fifteen columns. Writes go through one shared insert adapter that
 * binds entity fields by position, or through single UPDATE and DELETE statements, each run by
 * performSuspending inside a write transaction. Reads prepare a SELECT, look up each column index
 * by name once, then step through the rows building entities, with booleans stored as 1 or 0.
 * Every prepared statement is closed in a finally block, so an error thrown mid-read still
 * releases it. getAllPurchases alone returns a Flow that re-runs its query whenever the table
 * changes.
 */
package asd.esa.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import asd.esa.data.local.entity.PurchaseHistory

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

/**
 * Implements PurchaseHistoryDao on the RoomDatabase passed in, which supplies the connections
 * every method uses; besides that database the instance keeps only the insert adapter, so it holds
 * no per-call state.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "NAME_SHADOWING")
public class PurchaseHistoryDao_Impl(
  private val __db: RoomDatabase,
) : PurchaseHistoryDao {
  /**
   * Shared by insertPurchase and insertPurchases, so single and batch inserts use the same SQL and
   * the same binding order.
   */
  private val insertAdapterOfPurchaseHistory: EntityInsertAdapter<PurchaseHistory> =
      object : EntityInsertAdapter<PurchaseHistory>() {
    // INSERT OR REPLACE makes SQLite delete any existing row that clashes on the primary key or a
    // unique constraint and then insert the new one, so inserting a record again overwrites it
    // instead of throwing.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `purchase_history` (`purchaseId`,`productId`,`purchaseToken`,`orderId`,`packageName`,`purchaseTime`,`purchaseState`,`isAcknowledged`,`isAutoRenewing`,`amount`,`currencyType`,`isConsumed`,`originalJson`,`signature`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Placeholder indexes are 1-based and must follow the column list in createQuery exactly;
    // adding or reordering a column means changing both together, or values land in the wrong
    // columns.
    protected override fun bind(statement: SQLiteStatement, entity: PurchaseHistory) {
      statement.bindText(1, entity.purchaseId)
      statement.bindText(2, entity.productId)
      statement.bindText(3, entity.purchaseToken)
      statement.bindText(4, entity.orderId)
      statement.bindText(5, entity.packageName)
      // purchaseTime is stored as a raw Long, and it is the value that the DESC orderings and the
      // deleteOldPurchases cutoff compare.
      statement.bindLong(6, entity.purchaseTime)
      // The Int is widened to Long because SQLiteStatement binds every integer as a 64-bit value.
      statement.bindLong(7, entity.purchaseState.toLong())
      // Booleans go in as 1 for true and 0 for false; the readers below turn any nonzero value
      // back into true.
      val _tmp: Int = if (entity.isAcknowledged) 1 else 0
      statement.bindLong(8, _tmp.toLong())
      val _tmp_1: Int = if (entity.isAutoRenewing) 1 else 0
      statement.bindLong(9, _tmp_1.toLong())
      // amount is bound as an integer, so the column holds whole numbers only.
      statement.bindLong(10, entity.amount)
      statement.bindText(11, entity.currencyType)
      val _tmp_2: Int = if (entity.isConsumed) 1 else 0
      statement.bindLong(12, _tmp_2.toLong())
      statement.bindText(13, entity.originalJson)
      statement.bindText(14, entity.signature)
      // createdAt fills the last placeholder, 15, which matches the fifteenth column in the list.
      statement.bindLong(15, entity.createdAt)
    }
  }

  /**
   * performSuspending gets readOnly false and inTransaction true, so the write runs in a
   * transaction, and Room notifies observers of purchase_history, such as the Flow from
   * getAllPurchases, once it commits.
   */
  public override suspend fun insertPurchase(purchase: PurchaseHistory): Unit = performSuspending(__db, false, true) { _connection ->
    insertAdapterOfPurchaseHistory.insert(_connection, purchase)
  }

  /**
   * The whole list is written within one transaction, so if any row fails, the earlier rows of the
   * same call roll back with it; an empty list writes nothing.
   */
  public override suspend fun insertPurchases(purchases: List<PurchaseHistory>): Unit = performSuspending(__db, false, true) { _connection ->
    insertAdapterOfPurchaseHistory.insert(_connection, purchases)
  }

  /**
   * Unlike the other readers this one is not suspend: it returns a cold Flow, and each time a
   * write touches purchase_history the query runs again and a fresh full list is emitted.
   */
  public override fun getAllPurchases(): Flow<List<PurchaseHistory>> {
    // Newest purchaseTime first; rows with equal purchaseTime have no defined order relative to
    // each other.
    val _sql: String = "SELECT * FROM purchase_history ORDER BY purchaseTime DESC"
    // Room watches the tables named in this array for invalidation; a query that also read another
    // table would need it listed here, or changes to it would not trigger a new emission.
    return createFlow(__db, false, arrayOf("purchase_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are resolved by name once per query rather than once per row;
        // getColumnIndexOrThrow throws if the result set lacks a column, which surfaces a schema
        // that no longer matches the entity.
        val _columnIndexOfPurchaseId: Int = getColumnIndexOrThrow(_stmt, "purchaseId")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "purchaseToken")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
        val _columnIndexOfPurchaseState: Int = getColumnIndexOrThrow(_stmt, "purchaseState")
        val _columnIndexOfIsAcknowledged: Int = getColumnIndexOrThrow(_stmt, "isAcknowledged")
        val _columnIndexOfIsAutoRenewing: Int = getColumnIndexOrThrow(_stmt, "isAutoRenewing")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfCurrencyType: Int = getColumnIndexOrThrow(_stmt, "currencyType")
        val _columnIndexOfIsConsumed: Int = getColumnIndexOrThrow(_stmt, "isConsumed")
        val _columnIndexOfOriginalJson: Int = getColumnIndexOrThrow(_stmt, "originalJson")
        val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        // An empty table gives an empty list, never null.
        val _result: MutableList<PurchaseHistory> = mutableListOf()
        // step returns true while a row is available and false after the last one, so the loop
        // reads each matching row exactly once.
        while (_stmt.step()) {
          val _item: PurchaseHistory
          val _tmpPurchaseId: String
          _tmpPurchaseId = _stmt.getText(_columnIndexOfPurchaseId)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          val _tmpPurchaseToken: String
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpPurchaseTime: Long
          _tmpPurchaseTime = _stmt.getLong(_columnIndexOfPurchaseTime)
          val _tmpPurchaseState: Int
          // purchaseState is read as a Long and narrowed to Int to match the entity field.
          _tmpPurchaseState = _stmt.getLong(_columnIndexOfPurchaseState).toInt()
          val _tmpIsAcknowledged: Boolean
          val _tmp: Int
          // Read back as an integer: a stored 0 gives false, and any other value, for example 1 or
          // 2, gives true.
          _tmp = _stmt.getLong(_columnIndexOfIsAcknowledged).toInt()
          _tmpIsAcknowledged = _tmp != 0
          val _tmpIsAutoRenewing: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAutoRenewing).toInt()
          _tmpIsAutoRenewing = _tmp_1 != 0
          val _tmpAmount: Long
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount)
          val _tmpCurrencyType: String
          _tmpCurrencyType = _stmt.getText(_columnIndexOfCurrencyType)
          val _tmpIsConsumed: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsConsumed).toInt()
          _tmpIsConsumed = _tmp_2 != 0
          val _tmpOriginalJson: String
          _tmpOriginalJson = _stmt.getText(_columnIndexOfOriginalJson)
          val _tmpSignature: String
          _tmpSignature = _stmt.getText(_columnIndexOfSignature)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          // Constructor arguments are positional and must follow the order of PurchaseHistory's
          // parameters, not the order of columns in the result set.
          _item =
              PurchaseHistory(_tmpPurchaseId,_tmpProductId,_tmpPurchaseToken,_tmpOrderId,_tmpPackageName,_tmpPurchaseTime,_tmpPurchaseState,_tmpIsAcknowledged,_tmpIsAutoRenewing,_tmpAmount,_tmpCurrencyType,_tmpIsConsumed,_tmpOriginalJson,_tmpSignature,_tmpCreatedAt)
          _result.add(_item)
        }
        // The list is the lambda's value, so each run of the query emits it as one element of the
        // Flow.
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a getText call
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row with this purchaseId, or null when there is none.
   */
  public override suspend fun getPurchaseById(purchaseId: String): PurchaseHistory? {
    val _sql: String = "SELECT * FROM purchase_history WHERE purchaseId = ?"
    // The flags tell performSuspending that the work only reads (true) and needs no transaction
    // (false).
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The single ? in the SQL is placeholder 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, purchaseId)
        // Column lookups come after binding, but they depend only on the prepared SELECT, not on
        // the bound value.
        val _columnIndexOfPurchaseId: Int = getColumnIndexOrThrow(_stmt, "purchaseId")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "purchaseToken")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
        val _columnIndexOfPurchaseState: Int = getColumnIndexOrThrow(_stmt, "purchaseState")
        val _columnIndexOfIsAcknowledged: Int = getColumnIndexOrThrow(_stmt, "isAcknowledged")
        val _columnIndexOfIsAutoRenewing: Int = getColumnIndexOrThrow(_stmt, "isAutoRenewing")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfCurrencyType: Int = getColumnIndexOrThrow(_stmt, "currencyType")
        val _columnIndexOfIsConsumed: Int = getColumnIndexOrThrow(_stmt, "isConsumed")
        val _columnIndexOfOriginalJson: Int = getColumnIndexOrThrow(_stmt, "originalJson")
        val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        // Assigned once in one of the two branches below; step is called only once, so if several
        // rows matched, only the first one SQLite returns is mapped.
        val _result: PurchaseHistory?
        if (_stmt.step()) {
          val _tmpPurchaseId: String
          _tmpPurchaseId = _stmt.getText(_columnIndexOfPurchaseId)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          val _tmpPurchaseToken: String
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpPurchaseTime: Long
          _tmpPurchaseTime = _stmt.getLong(_columnIndexOfPurchaseTime)
          val _tmpPurchaseState: Int
          _tmpPurchaseState = _stmt.getLong(_columnIndexOfPurchaseState).toInt()
          val _tmpIsAcknowledged: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAcknowledged).toInt()
          _tmpIsAcknowledged = _tmp != 0
          val _tmpIsAutoRenewing: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAutoRenewing).toInt()
          _tmpIsAutoRenewing = _tmp_1 != 0
          val _tmpAmount: Long
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount)
          val _tmpCurrencyType: String
          _tmpCurrencyType = _stmt.getText(_columnIndexOfCurrencyType)
          val _tmpIsConsumed: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsConsumed).toInt()
          _tmpIsConsumed = _tmp_2 != 0
          val _tmpOriginalJson: String
          _tmpOriginalJson = _stmt.getText(_columnIndexOfOriginalJson)
          val _tmpSignature: String
          _tmpSignature = _stmt.getText(_columnIndexOfSignature)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _result =
              PurchaseHistory(_tmpPurchaseId,_tmpProductId,_tmpPurchaseToken,_tmpOrderId,_tmpPackageName,_tmpPurchaseTime,_tmpPurchaseState,_tmpIsAcknowledged,_tmpIsAutoRenewing,_tmpAmount,_tmpCurrencyType,_tmpIsConsumed,_tmpOriginalJson,_tmpSignature,_tmpCreatedAt)
        } else {
          // No matching purchaseId, or an empty table, yields null rather than an exception.
          _result = null
        }
        _result
      } finally {
        // Closed in finally whether a row was found, none was found, or the mapping threw.
        _stmt.close()
      }
    }
  }

  /**
   * Same lookup as getPurchaseById but keyed on purchaseToken; returns null when no row has that
   * token.
   */
  public override suspend fun getPurchaseByToken(token: String): PurchaseHistory? {
    val _sql: String = "SELECT * FROM purchase_history WHERE purchaseToken = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The token is bound to placeholder 1, so it travels as data and is never spliced into the
        // SQL text.
        _stmt.bindText(_argIndex, token)
        val _columnIndexOfPurchaseId: Int = getColumnIndexOrThrow(_stmt, "purchaseId")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "purchaseToken")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
        val _columnIndexOfPurchaseState: Int = getColumnIndexOrThrow(_stmt, "purchaseState")
        val _columnIndexOfIsAcknowledged: Int = getColumnIndexOrThrow(_stmt, "isAcknowledged")
        val _columnIndexOfIsAutoRenewing: Int = getColumnIndexOrThrow(_stmt, "isAutoRenewing")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfCurrencyType: Int = getColumnIndexOrThrow(_stmt, "currencyType")
        val _columnIndexOfIsConsumed: Int = getColumnIndexOrThrow(_stmt, "isConsumed")
        val _columnIndexOfOriginalJson: Int = getColumnIndexOrThrow(_stmt, "originalJson")
        val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        // If several rows share a token, only the first one returned is mapped, because step runs
        // once.
        val _result: PurchaseHistory?
        if (_stmt.step()) {
          val _tmpPurchaseId: String
          _tmpPurchaseId = _stmt.getText(_columnIndexOfPurchaseId)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          val _tmpPurchaseToken: String
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpPurchaseTime: Long
          _tmpPurchaseTime = _stmt.getLong(_columnIndexOfPurchaseTime)
          val _tmpPurchaseState: Int
          _tmpPurchaseState = _stmt.getLong(_columnIndexOfPurchaseState).toInt()
          val _tmpIsAcknowledged: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAcknowledged).toInt()
          _tmpIsAcknowledged = _tmp != 0
          val _tmpIsAutoRenewing: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAutoRenewing).toInt()
          _tmpIsAutoRenewing = _tmp_1 != 0
          val _tmpAmount: Long
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount)
          val _tmpCurrencyType: String
          _tmpCurrencyType = _stmt.getText(_columnIndexOfCurrencyType)
          val _tmpIsConsumed: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsConsumed).toInt()
          _tmpIsConsumed = _tmp_2 != 0
          val _tmpOriginalJson: String
          _tmpOriginalJson = _stmt.getText(_columnIndexOfOriginalJson)
          val _tmpSignature: String
          _tmpSignature = _stmt.getText(_columnIndexOfSignature)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _result =
              PurchaseHistory(_tmpPurchaseId,_tmpProductId,_tmpPurchaseToken,_tmpOrderId,_tmpPackageName,_tmpPurchaseTime,_tmpPurchaseState,_tmpIsAcknowledged,_tmpIsAutoRenewing,_tmpAmount,_tmpCurrencyType,_tmpIsConsumed,_tmpOriginalJson,_tmpSignature,_tmpCreatedAt)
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
   * A one-time read of every purchase of one product, newest purchaseTime first; unlike
   * getAllPurchases it does not follow later changes.
   */
  public override suspend fun getPurchasesByProduct(productId: String): List<PurchaseHistory> {
    val _sql: String = "SELECT * FROM purchase_history WHERE productId = ? ORDER BY purchaseTime DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // productId fills the only placeholder.
        _stmt.bindText(_argIndex, productId)
        val _columnIndexOfPurchaseId: Int = getColumnIndexOrThrow(_stmt, "purchaseId")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "purchaseToken")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
        val _columnIndexOfPurchaseState: Int = getColumnIndexOrThrow(_stmt, "purchaseState")
        val _columnIndexOfIsAcknowledged: Int = getColumnIndexOrThrow(_stmt, "isAcknowledged")
        val _columnIndexOfIsAutoRenewing: Int = getColumnIndexOrThrow(_stmt, "isAutoRenewing")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfCurrencyType: Int = getColumnIndexOrThrow(_stmt, "currencyType")
        val _columnIndexOfIsConsumed: Int = getColumnIndexOrThrow(_stmt, "isConsumed")
        val _columnIndexOfOriginalJson: Int = getColumnIndexOrThrow(_stmt, "originalJson")
        val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        // A product with no rows gives an empty list.
        val _result: MutableList<PurchaseHistory> = mutableListOf()
        while (_stmt.step()) {
          val _item: PurchaseHistory
          val _tmpPurchaseId: String
          _tmpPurchaseId = _stmt.getText(_columnIndexOfPurchaseId)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          val _tmpPurchaseToken: String
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpPurchaseTime: Long
          _tmpPurchaseTime = _stmt.getLong(_columnIndexOfPurchaseTime)
          val _tmpPurchaseState: Int
          _tmpPurchaseState = _stmt.getLong(_columnIndexOfPurchaseState).toInt()
          val _tmpIsAcknowledged: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAcknowledged).toInt()
          _tmpIsAcknowledged = _tmp != 0
          val _tmpIsAutoRenewing: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAutoRenewing).toInt()
          _tmpIsAutoRenewing = _tmp_1 != 0
          val _tmpAmount: Long
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount)
          val _tmpCurrencyType: String
          _tmpCurrencyType = _stmt.getText(_columnIndexOfCurrencyType)
          val _tmpIsConsumed: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsConsumed).toInt()
          _tmpIsConsumed = _tmp_2 != 0
          val _tmpOriginalJson: String
          _tmpOriginalJson = _stmt.getText(_columnIndexOfOriginalJson)
          val _tmpSignature: String
          _tmpSignature = _stmt.getText(_columnIndexOfSignature)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item =
              PurchaseHistory(_tmpPurchaseId,_tmpProductId,_tmpPurchaseToken,_tmpOrderId,_tmpPackageName,_tmpPurchaseTime,_tmpPurchaseState,_tmpIsAcknowledged,_tmpIsAutoRenewing,_tmpAmount,_tmpCurrencyType,_tmpIsConsumed,_tmpOriginalJson,_tmpSignature,_tmpCreatedAt)
          _result.add(_item)
        }
        // Returned once the loop has consumed every row, before finally closes the statement.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Tells whether any row has this productId without loading any entities, by letting SQLite do
   * the counting.
   */
  public override suspend fun hasPurchaseForProduct(productId: String): Boolean {
    // The aggregate yields exactly one row holding 0 or 1; for example, three matching rows give
    // COUNT 3, and 3 > 0 evaluates to 1, which is read below as true.
    val _sql: String = "SELECT COUNT(*) > 0 FROM purchase_history WHERE productId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, productId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is read by position because the expression has no plain column name to look
          // up.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          // Reached only if step finds no row; the method then returns false.
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the rows whose purchaseState is 0 and whose isConsumed is 0; the literals are compared
   * directly with the stored integers, and 0 is what bind writes for false.
   */
  public override suspend fun getActivePurchases(): List<PurchaseHistory> {
    // There is no ORDER BY, so the order of the returned list is whatever SQLite yields, and
    // callers should not rely on it.
    val _sql: String = "SELECT * FROM purchase_history WHERE purchaseState = 0 AND isConsumed = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfPurchaseId: Int = getColumnIndexOrThrow(_stmt, "purchaseId")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "purchaseToken")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
        val _columnIndexOfPurchaseState: Int = getColumnIndexOrThrow(_stmt, "purchaseState")
        val _columnIndexOfIsAcknowledged: Int = getColumnIndexOrThrow(_stmt, "isAcknowledged")
        val _columnIndexOfIsAutoRenewing: Int = getColumnIndexOrThrow(_stmt, "isAutoRenewing")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfCurrencyType: Int = getColumnIndexOrThrow(_stmt, "currencyType")
        val _columnIndexOfIsConsumed: Int = getColumnIndexOrThrow(_stmt, "isConsumed")
        val _columnIndexOfOriginalJson: Int = getColumnIndexOrThrow(_stmt, "originalJson")
        val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        // Empty when no row meets both conditions.
        val _result: MutableList<PurchaseHistory> = mutableListOf()
        while (_stmt.step()) {
          val _item: PurchaseHistory
          val _tmpPurchaseId: String
          _tmpPurchaseId = _stmt.getText(_columnIndexOfPurchaseId)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          val _tmpPurchaseToken: String
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpPurchaseTime: Long
          _tmpPurchaseTime = _stmt.getLong(_columnIndexOfPurchaseTime)
          val _tmpPurchaseState: Int
          _tmpPurchaseState = _stmt.getLong(_columnIndexOfPurchaseState).toInt()
          val _tmpIsAcknowledged: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAcknowledged).toInt()
          _tmpIsAcknowledged = _tmp != 0
          val _tmpIsAutoRenewing: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAutoRenewing).toInt()
          _tmpIsAutoRenewing = _tmp_1 != 0
          val _tmpAmount: Long
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount)
          val _tmpCurrencyType: String
          _tmpCurrencyType = _stmt.getText(_columnIndexOfCurrencyType)
          val _tmpIsConsumed: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsConsumed).toInt()
          _tmpIsConsumed = _tmp_2 != 0
          val _tmpOriginalJson: String
          _tmpOriginalJson = _stmt.getText(_columnIndexOfOriginalJson)
          val _tmpSignature: String
          _tmpSignature = _stmt.getText(_columnIndexOfSignature)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item =
              PurchaseHistory(_tmpPurchaseId,_tmpProductId,_tmpPurchaseToken,_tmpOrderId,_tmpPackageName,_tmpPurchaseTime,_tmpPurchaseState,_tmpIsAcknowledged,_tmpIsAutoRenewing,_tmpAmount,_tmpCurrencyType,_tmpIsConsumed,_tmpOriginalJson,_tmpSignature,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets isConsumed to 1, the same value bind writes for true, inside a write transaction; an
   * unknown purchaseId updates zero rows and throws nothing.
   */
  public override suspend fun markAsConsumed(purchaseId: String) {
    val _sql: String = "UPDATE purchase_history SET isConsumed = 1 WHERE purchaseId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, purchaseId)
        // One step executes the UPDATE; its Boolean result is discarded because an UPDATE returns
        // no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same pattern as markAsConsumed but for isAcknowledged; this method only ever sets the flag to
   * 1, so clearing it again takes a re-insert through insertPurchase.
   */
  public override suspend fun markAsAcknowledged(purchaseId: String) {
    val _sql: String = "UPDATE purchase_history SET isAcknowledged = 1 WHERE purchaseId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, purchaseId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the given Int as the new purchaseState without checking its range; after this call, the
   * row appears in getActivePurchases only if state is 0 and isConsumed is still 0.
   */
  public override suspend fun updatePurchaseState(purchaseId: String, state: Int) {
    val _sql: String = "UPDATE purchase_history SET purchaseState = ? WHERE purchaseId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholder 1 is the SET value and placeholder 2 the WHERE value, following their order
        // in the SQL text; swapping them would match purchaseId against the state.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, state.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, purchaseId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row whose purchaseTime is strictly below timestamp, inside a write transaction;
   * timestamp has to use the same unit as the stored purchaseTime values.
   */
  public override suspend fun deleteOldPurchases(timestamp: Long) {
    val _sql: String = "DELETE FROM purchase_history WHERE purchaseTime < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // For example, a timestamp of 1000 removes a row with purchaseTime 999 but keeps one with
        // exactly 1000, because the comparison is strict.
        _stmt.bindLong(_argIndex, timestamp)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Room reads this list to learn which type converters the DAO depends on.
   */
  public companion object {
    /**
     * The list is empty because every column maps to a String, Long, Int or Boolean that
     * SQLiteStatement binds and reads directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
