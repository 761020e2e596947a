/*
 * Implements PrayDao on a RoomDatabase by running fixed SQL against the pray_data table. One
 * insert adapter, built once in init, serves both insert methods. Every other method prepares its
 * own statement inside performSuspending, binds its arguments, steps it and closes it in a finally
 * block. Reads map each row field by field into a PrayEntity, turning the two 0/1 integer columns
 * back into booleans and a NULL date into Kotlin null, and writes apply the same conventions in
 * reverse. Reads run on a read-only connection without a transaction; writes run on a writable
 * connection inside a transaction.
 */
package asd.esa.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import asd.esa.data.local.entity.PrayEntity
import kotlin.reflect.KClass

/**
 * Keeps the database passed to the constructor for every call. No connection or statement is held
 * between calls: each method borrows a connection through performSuspending and releases it when
 * its block ends.
 */
public class PrayDao_Impl(
  __db: RoomDatabase,
) : PrayDao {
  private val __db: RoomDatabase

  /**
   * Created once and reused by insertPray and insertPrays, so both share the same conflict rule
   * and the same column binding.
   */
  private val __insertAdapterOfPrayEntity: EntityInsertAdapter<PrayEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPrayEntity = object : EntityInsertAdapter<PrayEntity>() {
      // With INSERT OR REPLACE, a row that clashes on the table's primary key or a unique
      // constraint is deleted and the new row is written. Re-inserting a prayer with an existing
      // key therefore overwrites all ten columns, including prayedForIt and userPrayedLocal.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `pray_data` (`id`,`name`,`motive`,`language`,`date`,`prayedForIt`,`type`,`userPrayedLocal`,`userPrayed`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // The bind indices 1 to 10 follow the column list in the query above, so reordering either
      // one without the other would write values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: PrayEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.motive)
        statement.bindText(4, entity.language)
        // date is the only nullable field, so it needs an explicit bindNull rather than bindText
        // when it is absent.
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDate)
        }
        statement.bindLong(6, entity.prayedForIt.toLong())
        statement.bindText(7, entity.type)
        // Booleans are stored as integers: true binds 1 and false binds 0. For example,
        // userPrayedLocal = true writes 1 into column 8.
        val _tmp: Int = if (entity.userPrayedLocal) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmp_1: Int = if (entity.userPrayed) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        // lastUpdated is already a Long and is bound without conversion.
        statement.bindLong(10, entity.lastUpdated)
      }
    }
  }

  /**
   * The whole list is written in one adapter call within a single transaction (false = writable,
   * true = in a transaction). If any insert throws, the transaction is rolled back and none of the
   * rows stay. An empty list writes nothing.
   */
  public override suspend fun insertPrays(prayList: List<PrayEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPrayEntity.insert(_connection, prayList)
  }

  /**
   * Single-row version of insertPrays, with the same replace-on-conflict behaviour and the same
   * transaction wrapping.
   */
  public override suspend fun insertPray(pray: PrayEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPrayEntity.insert(_connection, pray)
  }

  /**
   * Looks up one prayer by an id given as text. A null id is bound as SQL NULL, and because id =
   * NULL is never true in SQL, no row matches and the method returns null.
   */
  public override suspend fun getPrayById(id: String?): PrayEntity? {
    val _sql: String = "SELECT * FROM pray_data WHERE id = ?"
    // The flags true, false request a read-only connection and no transaction, which is the
    // pattern every read method below uses.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (id == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, id)
        }
        // Column positions are resolved by name once, before stepping, so the mapping does not
        // depend on the order in which SELECT * returns columns. If a column is missing,
        // getColumnIndexOrThrow throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMotive: Int = getColumnIndexOrThrow(_stmt, "motive")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfPrayedForIt: Int = getColumnIndexOrThrow(_stmt, "prayedForIt")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUserPrayedLocal: Int = getColumnIndexOrThrow(_stmt, "userPrayedLocal")
        val _columnIndexOfUserPrayed: Int = getColumnIndexOrThrow(_stmt, "userPrayed")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        // Only the first row is used. When step() returns false there is no match and the result
        // is null.
        var _result: PrayEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          // id and prayedForIt are read as Long and narrowed to Int to match the PrayEntity
          // fields.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpMotive: String
          _tmpMotive = _stmt.getText(_columnIndexOfMotive)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          // isNull is checked before getText so that a NULL date column becomes Kotlin null.
          val _tmpDate: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate)
          }
          val _tmpPrayedForIt: Int
          _tmpPrayedForIt = _stmt.getLong(_columnIndexOfPrayedForIt).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpUserPrayedLocal: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfUserPrayedLocal).toInt()
          // Any nonzero stored value reads as true: 1 or 2 gives true, and only 0 gives false.
          _tmpUserPrayedLocal = _tmp != 0
          val _tmpUserPrayed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUserPrayed).toInt()
          _tmpUserPrayed = _tmp_1 != 0
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          // The constructor arguments are positional, so they must follow PrayEntity's parameter
          // order exactly.
          _result = PrayEntity(_tmpId,_tmpName,_tmpMotive,_tmpLanguage,_tmpDate,_tmpPrayedForIt,_tmpType,_tmpUserPrayedLocal,_tmpUserPrayed,_tmpLastUpdated)
        } else {
          _result = null
        }
        // The labelled return leaves only the lambda. performSuspending then passes the value back
        // as the method's result.
        return@performSuspending _result
      } finally {
        // The statement is closed on every path, including when binding or mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Int overload of the lookup: it binds the id as an integer and otherwise reads and maps exactly
   * like the String? version. Kotlin picks the overload from the argument's static type.
   */
  public override suspend fun getPrayById(id: Int): PrayEntity? {
    val _sql: String = "SELECT * FROM pray_data WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMotive: Int = getColumnIndexOrThrow(_stmt, "motive")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfPrayedForIt: Int = getColumnIndexOrThrow(_stmt, "prayedForIt")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUserPrayedLocal: Int = getColumnIndexOrThrow(_stmt, "userPrayedLocal")
        val _columnIndexOfUserPrayed: Int = getColumnIndexOrThrow(_stmt, "userPrayed")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        var _result: PrayEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpMotive: String
          _tmpMotive = _stmt.getText(_columnIndexOfMotive)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpDate: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate)
          }
          val _tmpPrayedForIt: Int
          _tmpPrayedForIt = _stmt.getLong(_columnIndexOfPrayedForIt).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpUserPrayedLocal: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfUserPrayedLocal).toInt()
          _tmpUserPrayedLocal = _tmp != 0
          val _tmpUserPrayed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUserPrayed).toInt()
          _tmpUserPrayed = _tmp_1 != 0
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          _result = PrayEntity(_tmpId,_tmpName,_tmpMotive,_tmpLanguage,_tmpDate,_tmpPrayedForIt,_tmpType,_tmpUserPrayedLocal,_tmpUserPrayed,_tmpLastUpdated)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every prayer whose language equals the argument. If nothing matches, the result is an
   * empty list, not null.
   */
  public override suspend fun getPrayList(language: String): List<PrayEntity> {
    val _sql: String = "SELECT * FROM pray_data WHERE language = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, language)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMotive: Int = getColumnIndexOrThrow(_stmt, "motive")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfPrayedForIt: Int = getColumnIndexOrThrow(_stmt, "prayedForIt")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUserPrayedLocal: Int = getColumnIndexOrThrow(_stmt, "userPrayedLocal")
        val _columnIndexOfUserPrayed: Int = getColumnIndexOrThrow(_stmt, "userPrayed")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        // Rows are appended in the order SQLite returns them. The query has no ORDER BY, so
        // callers should not rely on any ordering.
        val _result: MutableList<PrayEntity> = mutableListOf()
        // step() advances one row per pass and returns false after the last row, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: PrayEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpMotive: String
          _tmpMotive = _stmt.getText(_columnIndexOfMotive)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpDate: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate)
          }
          val _tmpPrayedForIt: Int
          _tmpPrayedForIt = _stmt.getLong(_columnIndexOfPrayedForIt).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpUserPrayedLocal: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfUserPrayedLocal).toInt()
          _tmpUserPrayedLocal = _tmp != 0
          val _tmpUserPrayed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUserPrayed).toInt()
          _tmpUserPrayed = _tmp_1 != 0
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          _item =
              PrayEntity(_tmpId,_tmpName,_tmpMotive,_tmpLanguage,_tmpDate,_tmpPrayedForIt,_tmpType,_tmpUserPrayedLocal,_tmpUserPrayed,_tmpLastUpdated)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Filters on the local prayed flag: prayed = true binds 1 and false binds 0. A row stored with
   * any other value matches neither call.
   */
  public override suspend fun getPraysByLocalStatus(prayed: Boolean): List<PrayEntity> {
    val _sql: String = "SELECT * FROM pray_data WHERE userPrayedLocal = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The argument temporary takes the name _tmp, so the per-row flag temporaries below are
        // named _tmp_1 and _tmp_2.
        val _tmp: Int = if (prayed) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMotive: Int = getColumnIndexOrThrow(_stmt, "motive")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfPrayedForIt: Int = getColumnIndexOrThrow(_stmt, "prayedForIt")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUserPrayedLocal: Int = getColumnIndexOrThrow(_stmt, "userPrayedLocal")
        val _columnIndexOfUserPrayed: Int = getColumnIndexOrThrow(_stmt, "userPrayed")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _result: MutableList<PrayEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PrayEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpMotive: String
          _tmpMotive = _stmt.getText(_columnIndexOfMotive)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpDate: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate)
          }
          val _tmpPrayedForIt: Int
          _tmpPrayedForIt = _stmt.getLong(_columnIndexOfPrayedForIt).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpUserPrayedLocal: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUserPrayedLocal).toInt()
          _tmpUserPrayedLocal = _tmp_1 != 0
          val _tmpUserPrayed: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfUserPrayed).toInt()
          _tmpUserPrayed = _tmp_2 != 0
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          _item =
              PrayEntity(_tmpId,_tmpName,_tmpMotive,_tmpLanguage,_tmpDate,_tmpPrayedForIt,_tmpType,_tmpUserPrayedLocal,_tmpUserPrayed,_tmpLastUpdated)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Picks one random prayer in the given language whose local flag is 0. Returns null when that
   * language has no such rows, for example when every prayer in it has been marked through
   * updateUserPrayedLocal. Each call is independent, so the same prayer can come back again until
   * its flag is set.
   */
  public override suspend fun getRandomUnprayedPrayer(language: String): PrayEntity? {
    // The 0 is written into the SQL rather than bound, and only language is a parameter. ORDER BY
    // RANDOM() LIMIT 1 gives every matching row a random key and keeps the lowest one.
    val _sql: String = "SELECT * FROM pray_data WHERE language = ? AND userPrayedLocal = 0 ORDER BY RANDOM() LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, language)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMotive: Int = getColumnIndexOrThrow(_stmt, "motive")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfPrayedForIt: Int = getColumnIndexOrThrow(_stmt, "prayedForIt")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUserPrayedLocal: Int = getColumnIndexOrThrow(_stmt, "userPrayedLocal")
        val _columnIndexOfUserPrayed: Int = getColumnIndexOrThrow(_stmt, "userPrayed")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        var _result: PrayEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpMotive: String
          _tmpMotive = _stmt.getText(_columnIndexOfMotive)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpDate: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate)
          }
          val _tmpPrayedForIt: Int
          _tmpPrayedForIt = _stmt.getLong(_columnIndexOfPrayedForIt).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpUserPrayedLocal: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfUserPrayedLocal).toInt()
          _tmpUserPrayedLocal = _tmp != 0
          val _tmpUserPrayed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUserPrayed).toInt()
          _tmpUserPrayed = _tmp_1 != 0
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          _result = PrayEntity(_tmpId,_tmpName,_tmpMotive,_tmpLanguage,_tmpDate,_tmpPrayedForIt,_tmpType,_tmpUserPrayedLocal,_tmpUserPrayed,_tmpLastUpdated)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Draws from the whole table regardless of language or flags. It returns null only when
   * pray_data is empty.
   */
  public override suspend fun getRandomPrayer(): PrayEntity? {
    val _sql: String = "SELECT * FROM pray_data ORDER BY RANDOM() LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMotive: Int = getColumnIndexOrThrow(_stmt, "motive")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfPrayedForIt: Int = getColumnIndexOrThrow(_stmt, "prayedForIt")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUserPrayedLocal: Int = getColumnIndexOrThrow(_stmt, "userPrayedLocal")
        val _columnIndexOfUserPrayed: Int = getColumnIndexOrThrow(_stmt, "userPrayed")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        var _result: PrayEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpMotive: String
          _tmpMotive = _stmt.getText(_columnIndexOfMotive)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpDate: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate)
          }
          val _tmpPrayedForIt: Int
          _tmpPrayedForIt = _stmt.getLong(_columnIndexOfPrayedForIt).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpUserPrayedLocal: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfUserPrayedLocal).toInt()
          _tmpUserPrayedLocal = _tmp != 0
          val _tmpUserPrayed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUserPrayed).toInt()
          _tmpUserPrayed = _tmp_1 != 0
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          _result = PrayEntity(_tmpId,_tmpName,_tmpMotive,_tmpLanguage,_tmpDate,_tmpPrayedForIt,_tmpType,_tmpUserPrayedLocal,_tmpUserPrayed,_tmpLastUpdated)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row with a single statement inside a write transaction. The one step() runs the
   * DELETE, which returns no rows.
   */
  public override suspend fun deleteAllData(): Unit {
    val _sql: String = "DELETE FROM pray_data"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets prayedForIt to the given counter, replacing the old value rather than adding to it. For
   * example, counter 7 stores 7 whatever was there before. An id with no row changes nothing and
   * raises no error.
   */
  public override suspend fun updatePray(prayId: Int, counter: Int) {
    val _sql: String = "UPDATE pray_data SET prayedForIt = ? WHERE id =?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Parameter 1 is the counter and parameter 2 is the id, matching the order of the
        // placeholders in the SQL.
        _stmt.bindLong(_argIndex, counter.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, prayId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes only userPrayedLocal, leaving userPrayed untouched, so the two flags can hold
   * different values. prayed = true binds 1. An unknown id updates no row.
   */
  public override suspend fun updateUserPrayedLocal(prayId: Int, prayed: Boolean) {
    val _sql: String = "UPDATE pray_data SET userPrayedLocal = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (prayed) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, prayId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports no type converters, because every PrayEntity field is bound directly as text, an
   * integer or NULL.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
