/*
 * Maps rows of the device_registration table to and from DeviceRegistration objects over a
 * RoomDatabase. One insert adapter is built once in init and binds all eleven columns for the
 * upsert. Each other method prepares its own SQL statement, binds arguments by 1-based position,
 * steps it and closes it in a finally block. The two readers share the same column-by-column
 * mapping: one returns a Flow that is re-queried when the table changes, the other reads once
 * inside a suspending call. Writes run through performSuspending in a transaction, so a Flow from
 * getDeviceRegistration emits again after a write to the table finishes.
 */
package asd.esa.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import asd.esa.data.local.entity.DeviceRegistration
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["unchecked", "cast", "RemoveRedundantQualifierName"])
class DeviceRegistrationDao_Impl(
  __db: RoomDatabase,
) : DeviceRegistrationDao {
  /**
   * Database whose connections every method borrows through performSuspending or createFlow.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insertOrUpdateDeviceRegistration; it holds the INSERT OR
   * REPLACE text and the order in which entity fields are bound.
   */
  private val __insertAdapterOfDeviceRegistration: EntityInsertAdapter<DeviceRegistration>
  init {
    this.__db = __db
    this.__insertAdapterOfDeviceRegistration = object : EntityInsertAdapter<DeviceRegistration>() {
      // OR REPLACE makes this an upsert: a row that clashes on the primary key or a unique
      // constraint is deleted and the new one inserted, so every column, createdAt included, takes
      // the entity's value.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `device_registration` (`deviceId`,`googleAccountId`,`androidId`,`installationId`,`lastSyncTime`,`activePurchases`,`activeSubscriptions`,`isBackupEnabled`,`encryptionKey`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Positions 1 to 11 must match the column list in createQuery one for one, so adding a
      // column means changing both this method and the readers' constructor calls.
      protected override fun bind(statement: SQLiteStatement, entity: DeviceRegistration) {
        statement.bindText(1, entity.deviceId)
        statement.bindText(2, entity.googleAccountId)
        statement.bindText(3, entity.androidId)
        statement.bindText(4, entity.installationId)
        statement.bindLong(5, entity.lastSyncTime)
        statement.bindText(6, entity.activePurchases)
        statement.bindText(7, entity.activeSubscriptions)
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers turn any nonzero value back into true.
        val _tmp: Int = if (entity.isBackupEnabled) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        statement.bindText(9, entity.encryptionKey)
        statement.bindLong(10, entity.createdAt)
        statement.bindLong(11, entity.updatedAt)
      }
    }
  }

  /**
   * Runs as a write in a transaction (read-only false, transaction true); because the whole row is
   * replaced, the registration passed in must carry every field, not only the changed ones.
   */
  public override suspend fun insertOrUpdateDeviceRegistration(registration: DeviceRegistration): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDeviceRegistration.insert(_connection, registration)
  }

  /**
   * Returns a cold Flow that runs the query when collected and again each time a write invalidates
   * device_registration, emitting null while no row has this deviceId.
   */
  public override fun getDeviceRegistration(deviceId: String): Flow<DeviceRegistration?> {
    val _sql: String = "SELECT * FROM device_registration WHERE deviceId = ?"
    // The array names the table whose changes trigger a re-query; the false means the query itself
    // does not run inside a transaction.
    return createFlow(__db, false, arrayOf("device_registration")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, deviceId)
        // Indices are looked up by name because SELECT * yields columns in table order; a missing
        // column throws rather than reading the wrong slot.
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfGoogleAccountId: Int = getColumnIndexOrThrow(_stmt, "googleAccountId")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "androidId")
        val _columnIndexOfInstallationId: Int = getColumnIndexOrThrow(_stmt, "installationId")
        val _columnIndexOfLastSyncTime: Int = getColumnIndexOrThrow(_stmt, "lastSyncTime")
        val _columnIndexOfActivePurchases: Int = getColumnIndexOrThrow(_stmt, "activePurchases")
        val _columnIndexOfActiveSubscriptions: Int = getColumnIndexOrThrow(_stmt,
            "activeSubscriptions")
        val _columnIndexOfIsBackupEnabled: Int = getColumnIndexOrThrow(_stmt, "isBackupEnabled")
        val _columnIndexOfEncryptionKey: Int = getColumnIndexOrThrow(_stmt, "encryptionKey")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: DeviceRegistration?
        if (_stmt.step()) {
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpGoogleAccountId: String
          _tmpGoogleAccountId = _stmt.getText(_columnIndexOfGoogleAccountId)
          val _tmpAndroidId: String
          _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          val _tmpInstallationId: String
          _tmpInstallationId = _stmt.getText(_columnIndexOfInstallationId)
          val _tmpLastSyncTime: Long
          _tmpLastSyncTime = _stmt.getLong(_columnIndexOfLastSyncTime)
          val _tmpActivePurchases: String
          _tmpActivePurchases = _stmt.getText(_columnIndexOfActivePurchases)
          val _tmpActiveSubscriptions: String
          _tmpActiveSubscriptions = _stmt.getText(_columnIndexOfActiveSubscriptions)
          val _tmpIsBackupEnabled: Boolean
          val _tmp: Int
          // Example: a stored 1 yields true and a stored 0 yields false.
          _tmp = _stmt.getLong(_columnIndexOfIsBackupEnabled).toInt()
          _tmpIsBackupEnabled = _tmp != 0
          val _tmpEncryptionKey: String
          _tmpEncryptionKey = _stmt.getText(_columnIndexOfEncryptionKey)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result =
              DeviceRegistration(_tmpDeviceId,_tmpGoogleAccountId,_tmpAndroidId,_tmpInstallationId,_tmpLastSyncTime,_tmpActivePurchases,_tmpActiveSubscriptions,_tmpIsBackupEnabled,_tmpEncryptionKey,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Same query and mapping as getDeviceRegistration, but run once on a read-only connection with
   * no transaction, returning null when no row matches.
   */
  public override suspend fun getDeviceRegistrationOnce(deviceId: String): DeviceRegistration? {
    val _sql: String = "SELECT * FROM device_registration WHERE deviceId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, deviceId)
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfGoogleAccountId: Int = getColumnIndexOrThrow(_stmt, "googleAccountId")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "androidId")
        val _columnIndexOfInstallationId: Int = getColumnIndexOrThrow(_stmt, "installationId")
        val _columnIndexOfLastSyncTime: Int = getColumnIndexOrThrow(_stmt, "lastSyncTime")
        val _columnIndexOfActivePurchases: Int = getColumnIndexOrThrow(_stmt, "activePurchases")
        val _columnIndexOfActiveSubscriptions: Int = getColumnIndexOrThrow(_stmt,
            "activeSubscriptions")
        val _columnIndexOfIsBackupEnabled: Int = getColumnIndexOrThrow(_stmt, "isBackupEnabled")
        val _columnIndexOfEncryptionKey: Int = getColumnIndexOrThrow(_stmt, "encryptionKey")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: DeviceRegistration?
        if (_stmt.step()) {
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpGoogleAccountId: String
          _tmpGoogleAccountId = _stmt.getText(_columnIndexOfGoogleAccountId)
          val _tmpAndroidId: String
          _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          val _tmpInstallationId: String
          _tmpInstallationId = _stmt.getText(_columnIndexOfInstallationId)
          val _tmpLastSyncTime: Long
          _tmpLastSyncTime = _stmt.getLong(_columnIndexOfLastSyncTime)
          val _tmpActivePurchases: String
          _tmpActivePurchases = _stmt.getText(_columnIndexOfActivePurchases)
          val _tmpActiveSubscriptions: String
          _tmpActiveSubscriptions = _stmt.getText(_columnIndexOfActiveSubscriptions)
          val _tmpIsBackupEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsBackupEnabled).toInt()
          _tmpIsBackupEnabled = _tmp != 0
          val _tmpEncryptionKey: String
          _tmpEncryptionKey = _stmt.getText(_columnIndexOfEncryptionKey)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result =
              DeviceRegistration(_tmpDeviceId,_tmpGoogleAccountId,_tmpAndroidId,_tmpInstallationId,_tmpLastSyncTime,_tmpActivePurchases,_tmpActiveSubscriptions,_tmpIsBackupEnabled,_tmpEncryptionKey,_tmpCreatedAt,_tmpUpdatedAt)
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
   * Changes only the sync time, purchases and subscriptions of the matching row, in a write
   * transaction; the other columns, updatedAt included, keep their values, and an unknown deviceId
   * changes nothing and raises no error.
   */
  public override suspend fun updateSyncInfo(
    deviceId: String,
    purchases: String,
    subscriptions: String,
    timestamp: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE device_registration SET lastSyncTime = ?, activePurchases = ?, activeSubscriptions = ? WHERE deviceId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Binding order follows the placeholders: timestamp goes first and deviceId goes last, into
      // the WHERE clause.
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 2
      _stmt.bindText(_argIndex, purchases)
      _argIndex = 3
      _stmt.bindText(_argIndex, subscriptions)
      _argIndex = 4
      _stmt.bindText(_argIndex, deviceId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Rewrites only googleAccountId; when no row has this deviceId the statement affects zero rows
   * and returns normally.
   */
  public override suspend fun updateGoogleAccount(deviceId: String, accountId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE device_registration SET googleAccountId = ? WHERE deviceId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountId)
      _argIndex = 2
      _stmt.bindText(_argIndex, deviceId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes the row for deviceId in a write transaction, after which a Flow from
   * getDeviceRegistration for that id emits null.
   */
  public override suspend fun deleteDeviceRegistration(deviceId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM device_registration WHERE deviceId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, deviceId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because every column maps directly to String, Long or Boolean, so no type converters
     * are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
