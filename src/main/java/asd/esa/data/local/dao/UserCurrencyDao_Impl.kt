/*
 * Stores and updates one user_currency row per userId in a Room database, covering two balances, a
 * streak with its last study date, activity counters and timestamps. A single insert adapter
 * writes a whole UserCurrency row. Two readers map the row for a userId back into a UserCurrency:
 * one is a Flow that re-queries after the table changes, and the other is a single suspending
 * read. The remaining methods each run one UPDATE that changes a few columns in place. Every
 * method prepares its SQL on a connection from performSuspending or createFlow, binds arguments by
 * 1-based position, steps the statement and closes it in finally.
 */
package asd.esa.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import asd.esa.data.local.entity.UserCurrency
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class UserCurrencyDao_Impl(
  __db: RoomDatabase,
) : UserCurrencyDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insertOrUpdateUserCurrency call, so the INSERT text and
   * bind logic exist in one place.
   */
  private val __insertAdapterOfUserCurrency: EntityInsertAdapter<UserCurrency>
  init {
    this.__db = __db
    this.__insertAdapterOfUserCurrency = object : EntityInsertAdapter<UserCurrency>() {
      // OR REPLACE means a row that clashes with an existing row on a uniqueness constraint
      // replaces it. All eleven columns are overwritten, not merged, so callers must pass a fully
      // populated entity.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_currency` (`userId`,`talentos`,`siclos`,`dailyStreak`,`lastStudyDate`,`totalLessonsCompleted`,`totalPrayTimeMinutes`,`totalNotesCreated`,`totalVersesHighlighted`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Positions 1 to 11 must follow the column order in createQuery exactly. Int fields are
      // widened with toLong because SQLite integers are bound as 64-bit values.
      protected override fun bind(statement: SQLiteStatement, entity: UserCurrency) {
        statement.bindLong(1, entity.userId.toLong())
        statement.bindLong(2, entity.talentos)
        statement.bindLong(3, entity.siclos)
        statement.bindLong(4, entity.dailyStreak.toLong())
        statement.bindLong(5, entity.lastStudyDate)
        statement.bindLong(6, entity.totalLessonsCompleted.toLong())
        statement.bindLong(7, entity.totalPrayTimeMinutes)
        statement.bindLong(8, entity.totalNotesCreated.toLong())
        statement.bindLong(9, entity.totalVersesHighlighted.toLong())
        statement.bindLong(10, entity.createdAt)
        statement.bindLong(11, entity.updatedAt)
      }
    }
  }

  /**
   * Runs the adapter's insert on a writable connection inside a transaction. The write then
   * invalidates user_currency, which makes any getUserCurrency Flow re-query.
   */
  public override suspend fun insertOrUpdateUserCurrency(userCurrency: UserCurrency): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserCurrency.insert(_connection, userCurrency)
  }

  /**
   * createFlow watches the user_currency table and reruns this block after each write to it,
   * emitting the new result. It emits null while no row exists for userId, for example before the
   * first insertOrUpdateUserCurrency.
   */
  public override fun getUserCurrency(userId: Int): Flow<UserCurrency?> {
    val _sql: String = "SELECT * FROM user_currency WHERE userId = ?"
    return createFlow(__db, false, arrayOf("user_currency")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId.toLong())
        // Columns are found by name rather than position because SELECT * does not fix their order
        // in code. A missing column throws before any row is read.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfTalentos: Int = getColumnIndexOrThrow(_stmt, "talentos")
        val _columnIndexOfSiclos: Int = getColumnIndexOrThrow(_stmt, "siclos")
        val _columnIndexOfDailyStreak: Int = getColumnIndexOrThrow(_stmt, "dailyStreak")
        val _columnIndexOfLastStudyDate: Int = getColumnIndexOrThrow(_stmt, "lastStudyDate")
        val _columnIndexOfTotalLessonsCompleted: Int = getColumnIndexOrThrow(_stmt, "totalLessonsCompleted")
        val _columnIndexOfTotalPrayTimeMinutes: Int = getColumnIndexOrThrow(_stmt, "totalPrayTimeMinutes")
        val _columnIndexOfTotalNotesCreated: Int = getColumnIndexOrThrow(_stmt, "totalNotesCreated")
        val _columnIndexOfTotalVersesHighlighted: Int = getColumnIndexOrThrow(_stmt, "totalVersesHighlighted")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: UserCurrency?
        if (_stmt.step()) {
          val _tmpUserId: Int
          // Int columns are read as Long and narrowed with toInt, so a stored value outside the
          // Int range would wrap rather than fail.
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpTalentos: Long
          _tmpTalentos = _stmt.getLong(_columnIndexOfTalentos)
          val _tmpSiclos: Long
          _tmpSiclos = _stmt.getLong(_columnIndexOfSiclos)
          val _tmpDailyStreak: Int
          _tmpDailyStreak = _stmt.getLong(_columnIndexOfDailyStreak).toInt()
          val _tmpLastStudyDate: Long
          _tmpLastStudyDate = _stmt.getLong(_columnIndexOfLastStudyDate)
          val _tmpTotalLessonsCompleted: Int
          _tmpTotalLessonsCompleted = _stmt.getLong(_columnIndexOfTotalLessonsCompleted).toInt()
          val _tmpTotalPrayTimeMinutes: Long
          _tmpTotalPrayTimeMinutes = _stmt.getLong(_columnIndexOfTotalPrayTimeMinutes)
          val _tmpTotalNotesCreated: Int
          _tmpTotalNotesCreated = _stmt.getLong(_columnIndexOfTotalNotesCreated).toInt()
          val _tmpTotalVersesHighlighted: Int
          _tmpTotalVersesHighlighted = _stmt.getLong(_columnIndexOfTotalVersesHighlighted).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = UserCurrency(_tmpUserId,_tmpTalentos,_tmpSiclos,_tmpDailyStreak,_tmpLastStudyDate,_tmpTotalLessonsCompleted,_tmpTotalPrayTimeMinutes,_tmpTotalNotesCreated,_tmpTotalVersesHighlighted,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        // The statement is closed even when a column lookup throws, so the connection is not left
        // holding it.
        _stmt.close()
      }
    }
  }

  /**
   * Maps the row the same way as getUserCurrency but reads once on a read-only connection and does
   * not observe later changes. It returns null when no row exists.
   */
  public override suspend fun getUserCurrencyOnce(userId: Int): UserCurrency? {
    val _sql: String = "SELECT * FROM user_currency WHERE userId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId.toLong())
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfTalentos: Int = getColumnIndexOrThrow(_stmt, "talentos")
        val _columnIndexOfSiclos: Int = getColumnIndexOrThrow(_stmt, "siclos")
        val _columnIndexOfDailyStreak: Int = getColumnIndexOrThrow(_stmt, "dailyStreak")
        val _columnIndexOfLastStudyDate: Int = getColumnIndexOrThrow(_stmt, "lastStudyDate")
        val _columnIndexOfTotalLessonsCompleted: Int = getColumnIndexOrThrow(_stmt, "totalLessonsCompleted")
        val _columnIndexOfTotalPrayTimeMinutes: Int = getColumnIndexOrThrow(_stmt, "totalPrayTimeMinutes")
        val _columnIndexOfTotalNotesCreated: Int = getColumnIndexOrThrow(_stmt, "totalNotesCreated")
        val _columnIndexOfTotalVersesHighlighted: Int = getColumnIndexOrThrow(_stmt, "totalVersesHighlighted")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: UserCurrency?
        if (_stmt.step()) {
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpTalentos: Long
          _tmpTalentos = _stmt.getLong(_columnIndexOfTalentos)
          val _tmpSiclos: Long
          _tmpSiclos = _stmt.getLong(_columnIndexOfSiclos)
          val _tmpDailyStreak: Int
          _tmpDailyStreak = _stmt.getLong(_columnIndexOfDailyStreak).toInt()
          val _tmpLastStudyDate: Long
          _tmpLastStudyDate = _stmt.getLong(_columnIndexOfLastStudyDate)
          val _tmpTotalLessonsCompleted: Int
          _tmpTotalLessonsCompleted = _stmt.getLong(_columnIndexOfTotalLessonsCompleted).toInt()
          val _tmpTotalPrayTimeMinutes: Long
          _tmpTotalPrayTimeMinutes = _stmt.getLong(_columnIndexOfTotalPrayTimeMinutes)
          val _tmpTotalNotesCreated: Int
          _tmpTotalNotesCreated = _stmt.getLong(_columnIndexOfTotalNotesCreated).toInt()
          val _tmpTotalVersesHighlighted: Int
          _tmpTotalVersesHighlighted = _stmt.getLong(_columnIndexOfTotalVersesHighlighted).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = UserCurrency(_tmpUserId,_tmpTalentos,_tmpSiclos,_tmpDailyStreak,_tmpLastStudyDate,_tmpTotalLessonsCompleted,_tmpTotalPrayTimeMinutes,_tmpTotalNotesCreated,_tmpTotalVersesHighlighted,_tmpCreatedAt,_tmpUpdatedAt)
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
   * Adds amount inside SQL, so the read and the write happen in one statement, and it also stamps
   * updatedAt. Example: talentos 50 with amount 20 becomes 70 and the method returns 1. When no
   * row exists for userId it returns 0 and inserts nothing.
   */
  public override suspend fun addTalentos(
    userId: Int,
    amount: Long,
    timestamp: Long,
  ): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_currency SET talentos = talentos + ?, updatedAt = ? WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, amount)
      _argIndex = 2
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 3
      _stmt.bindLong(_argIndex, userId.toLong())
      _stmt.step()
      // Reports the rows changed by the statement just stepped on this connection. It must run
      // before any other statement on the same connection.
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same addition as the three-argument overload, but updatedAt keeps its old value.
   */
  public override suspend fun addTalentos(userId: Int, amount: Long): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_currency SET talentos = talentos + ? WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, amount)
      _argIndex = 2
      _stmt.bindLong(_argIndex, userId.toLong())
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Mirrors addTalentos for siclos. It returns 1 when the row exists and 0 when no row has this
   * userId.
   */
  public override suspend fun addSiclos(
    userId: Int,
    amount: Long,
    timestamp: Long,
  ): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_currency SET siclos = siclos + ?, updatedAt = ? WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, amount)
      _argIndex = 2
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 3
      _stmt.bindLong(_argIndex, userId.toLong())
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * The talentos >= ? condition makes the balance check and the deduction a single statement.
   * Example: with balance 30, amount 50 changes nothing and returns 0. With the same balance,
   * amount 30 leaves 0 and returns 1. A return of 0 therefore means either too little balance or
   * no row.
   */
  public override suspend fun spendTalentos(
    userId: Int,
    amount: Long,
    timestamp: Long,
  ): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_currency SET talentos = talentos - ?, updatedAt = ? WHERE userId = ? AND talentos >= ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, amount)
      _argIndex = 2
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 3
      _stmt.bindLong(_argIndex, userId.toLong())
      _argIndex = 4
      // amount is bound a second time because the query has a separate placeholder for the
      // comparison.
      _stmt.bindLong(_argIndex, amount)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same guarded deduction as spendTalentos, applied to siclos. Example: with siclos 10, amount 4
   * leaves 6 and returns 1, while amount 11 returns 0.
   */
  public override suspend fun spendSiclos(
    userId: Int,
    amount: Long,
    timestamp: Long,
  ): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_currency SET siclos = siclos - ?, updatedAt = ? WHERE userId = ? AND siclos >= ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, amount)
      _argIndex = 2
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 3
      _stmt.bindLong(_argIndex, userId.toLong())
      _argIndex = 4
      _stmt.bindLong(_argIndex, amount)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Overwrites dailyStreak and lastStudyDate with the given values instead of incrementing them,
   * so the caller computes the new streak. No changed-row count is returned, so a missing userId
   * goes unnoticed.
   */
  public override suspend fun updateStreak(
    userId: Int,
    streak: Int,
    date: Long,
    timestamp: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_currency SET dailyStreak = ?, lastStudyDate = ?, updatedAt = ? WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, streak.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, date)
      _argIndex = 3
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 4
      _stmt.bindLong(_argIndex, userId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The + 1 is applied inside SQL, so each call counts once even if several calls run close
   * together. A missing row is silently skipped.
   */
  public override suspend fun incrementLessonsCompleted(userId: Int, timestamp: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_currency SET totalLessonsCompleted = totalLessonsCompleted + 1, updatedAt = ? WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 2
      _stmt.bindLong(_argIndex, userId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Adds minutes to the running total and stamps updatedAt. Example: 120 stored plus 15 gives 135.
   */
  public override suspend fun addPrayTime(
    userId: Int,
    minutes: Long,
    timestamp: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_currency SET totalPrayTimeMinutes = totalPrayTimeMinutes + ?, updatedAt = ? WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, minutes)
      _argIndex = 2
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 3
      _stmt.bindLong(_argIndex, userId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Increments totalNotesCreated by one inside SQL and updates updatedAt. Nothing changes if the
   * userId has no row.
   */
  public override suspend fun incrementNotesCreated(userId: Int, timestamp: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_currency SET totalNotesCreated = totalNotesCreated + 1, updatedAt = ? WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 2
      _stmt.bindLong(_argIndex, userId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Increments totalVersesHighlighted by one in the same way as incrementNotesCreated. Nothing
   * changes if the userId has no row.
   */
  public override suspend fun incrementVersesHighlighted(userId: Int, timestamp: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_currency SET totalVersesHighlighted = totalVersesHighlighted + 1, updatedAt = ? WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 2
      _stmt.bindLong(_argIndex, userId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * The list is empty because every column here is bound and read as a plain integer, so no type
     * converters are involved.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
