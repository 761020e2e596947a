/*
 * Implements HighlightedTextDao on Room, storing highlights in the text_highlights table. The
 * constructor keeps the database and builds two statement adapters: one inserts or replaces a full
 * row, the other updates a row by id. Only insertHighlight and updateHighlight use them. Every
 * other method prepares its own SQL, binds arguments in placeholder order and runs inside
 * performSuspending: reads on a read-only connection, writes inside a transaction. Query rows are
 * mapped column by column into HighlightedTextEntity lists, and deletes run once without reporting
 * a count.
 */
package asd.esa.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import asd.esa.data.local.entity.HighlightedTextEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class HighlightedTextDao_Impl(
  __db: RoomDatabase,
) : HighlightedTextDao {
  /**
   * The database whose connections every method borrows through performSuspending.
   */
  private val db: RoomDatabase

  /**
   * Built once in init and reused by insertHighlight for every write.
   */
  private val insertAdapterOfHighlightedTextEntity: EntityInsertAdapter<HighlightedTextEntity>

  /**
   * Built once in init and reused by updateHighlight.
   */
  private val updateAdapterOfHighlightedTextEntity: EntityDeleteOrUpdateAdapter<HighlightedTextEntity>
  init {
    this.db = __db
    // INSERT OR REPLACE deletes any existing row that collides on the primary key or another
    // unique constraint, then writes this one instead of failing. For example, inserting id 5 when
    // id 5 exists overwrites all of its columns.
    this.insertAdapterOfHighlightedTextEntity = object : EntityInsertAdapter<HighlightedTextEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is written without an
      // explicit id, and the database chooses one if id is an integer primary key. Any other id is
      // stored as given.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `text_highlights` (`id`,`lesson_id`,`lesson_number`,`version_code`,`start_index`,`end_index`,`color_light`,`color_night`,`type_id`,`id_es`,`lastUpdated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      // Binding positions 1 to 11 must follow the column list in the SQL above. Adding or
      // reordering a column means changing both together.
      protected override fun bind(statement: SQLiteStatement, entity: HighlightedTextEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.lessonId)
        statement.bindLong(3, entity.lessonNumber.toLong())
        statement.bindLong(4, entity.versionCode.toLong())
        statement.bindLong(5, entity.startIndex.toLong())
        statement.bindLong(6, entity.endIndex.toLong())
        statement.bindLong(7, entity.colorLight.toLong())
        statement.bindLong(8, entity.colorNight.toLong())
        statement.bindLong(9, entity.typeId.toLong())
        statement.bindLong(10, entity.idEs)
        statement.bindLong(11, entity.lastUpdated)
      }
    }
    // UPDATE OR ABORT stops the statement and throws on a constraint conflict, undoing whatever
    // that statement had already changed.
    this.updateAdapterOfHighlightedTextEntity = object : EntityDeleteOrUpdateAdapter<HighlightedTextEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `text_highlights` SET `id` = ?,`lesson_id` = ?,`lesson_number` = ?,`version_code` = ?,`start_index` = ?,`end_index` = ?,`color_light` = ?,`color_night` = ?,`type_id` = ?,`id_es` = ?,`lastUpdated` = ? WHERE `id` = ?"

      // The id is bound twice: slot 1 rewrites it to the same value, and slot 12 feeds the WHERE
      // clause that picks the row. An entity whose id matches no row updates nothing.
      protected override fun bind(statement: SQLiteStatement, entity: HighlightedTextEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.lessonId)
        statement.bindLong(3, entity.lessonNumber.toLong())
        statement.bindLong(4, entity.versionCode.toLong())
        statement.bindLong(5, entity.startIndex.toLong())
        statement.bindLong(6, entity.endIndex.toLong())
        statement.bindLong(7, entity.colorLight.toLong())
        statement.bindLong(8, entity.colorNight.toLong())
        statement.bindLong(9, entity.typeId.toLong())
        statement.bindLong(10, entity.idEs)
        statement.bindLong(11, entity.lastUpdated)
        statement.bindLong(12, entity.id)
      }
    }
  }

  /**
   * Returns the rowid SQLite reports for the written row. The false/true arguments ask
   * performSuspending for a writable connection inside a transaction.
   */
  public override suspend fun insertHighlight(highlight: HighlightedTextEntity): Long = performSuspending(db, false, true) { _connection ->
      insertAdapterOfHighlightedTextEntity.insertAndReturnId(_connection, highlight)
  }

  /**
   * The affected-row count from handle is discarded, so callers cannot tell whether any row
   * matched the id.
   */
  public override suspend fun updateHighlight(highlight: HighlightedTextEntity): Unit = performSuspending(db, false, true) { _connection ->
      updateAdapterOfHighlightedTextEntity.handle(_connection, highlight)
  }

  /**
   * The narrowest lookup: lesson id, idEs, lesson number and type id must all match. If no row
   * matches, the result is an empty list, not null.
   */
  public override suspend fun getHighlightsByLessonDay(
    lessonDayId: Long,
    idEs: Long,
    lessonNumber: Int,
    typeId: Int,
  ): List<HighlightedTextEntity> {
    val _sql: String = "SELECT * FROM text_highlights WHERE lesson_id = ? AND id_es = ? AND lesson_number = ? AND type_id = ?"
    // The true/false arguments ask for a read-only connection without a transaction.
    return performSuspending(db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // Argument indexes are 1-based and follow the question marks left to right. Swapping
            // two binds would filter on the wrong columns without any error.
            _stmt.bindLong(_argIndex, lessonDayId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, idEs)
            _argIndex = 3
            _stmt.bindLong(_argIndex, lessonNumber.toLong())
            _argIndex = 4
            _stmt.bindLong(_argIndex, typeId.toLong())
            // Column positions are looked up by name after binding, so the mapping does not depend
            // on the table's column order. A missing column throws rather than reading the wrong
            // data.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
            val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lesson_number")
            val _columnIndexOfVersionCode: Int = getColumnIndexOrThrow(_stmt, "version_code")
            val _columnIndexOfStartIndex: Int = getColumnIndexOrThrow(_stmt, "start_index")
            val _columnIndexOfEndIndex: Int = getColumnIndexOrThrow(_stmt, "end_index")
            val _columnIndexOfColorLight: Int = getColumnIndexOrThrow(_stmt, "color_light")
            val _columnIndexOfColorNight: Int = getColumnIndexOrThrow(_stmt, "color_night")
            val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "type_id")
            val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "id_es")
            val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
            val _result: MutableList<HighlightedTextEntity> = mutableListOf()
            // step() advances one row per loop and returns false after the last. The SQL has no
            // ORDER BY, so the list order is whatever SQLite yields.
            while (_stmt.step()) {
                val _item: HighlightedTextEntity
                // Constructor arguments are positional and most share a type, so their order must
                // match HighlightedTextEntity's parameters exactly; otherwise values silently land
                // in the wrong fields. Integer columns are read as Long and narrowed with toInt,
                // which keeps only the low 32 bits of larger values.
                _item = HighlightedTextEntity(_stmt.getLong(_columnIndexOfId), _stmt.getLong(_columnIndexOfLessonId), _stmt.getLong(_columnIndexOfLessonNumber).toInt(), _stmt.getLong(_columnIndexOfVersionCode).toInt(), _stmt.getLong(_columnIndexOfStartIndex).toInt(), _stmt.getLong(_columnIndexOfEndIndex).toInt(), _stmt.getLong(_columnIndexOfColorLight).toInt(), _stmt.getLong(_columnIndexOfColorNight).toInt(), _stmt.getLong(_columnIndexOfTypeId).toInt(), _stmt.getLong(_columnIndexOfIdEs), _stmt.getLong(_columnIndexOfLastUpdated))
                _result.add(_item)
            }
            _result
        } finally {
            // Closing in finally releases the statement even when binding, column lookup or
            // mapping throws.
            _stmt.close()
        }
    }
  }

  /**
   * Same as getHighlightsByLessonDay without the type filter, so highlights of every type id for
   * that lesson come back together.
   */
  public override suspend fun getAllHighlightsByLessonDay(
    lessonDayId: Long,
    idEs: Long,
    lessonNumber: Int,
  ): List<HighlightedTextEntity> {
    val _sql: String = "SELECT * FROM text_highlights WHERE lesson_id = ? AND id_es = ? AND lesson_number = ?"
    return performSuspending(db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, lessonDayId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, idEs)
            _argIndex = 3
            _stmt.bindLong(_argIndex, lessonNumber.toLong())
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
            val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lesson_number")
            val _columnIndexOfVersionCode: Int = getColumnIndexOrThrow(_stmt, "version_code")
            val _columnIndexOfStartIndex: Int = getColumnIndexOrThrow(_stmt, "start_index")
            val _columnIndexOfEndIndex: Int = getColumnIndexOrThrow(_stmt, "end_index")
            val _columnIndexOfColorLight: Int = getColumnIndexOrThrow(_stmt, "color_light")
            val _columnIndexOfColorNight: Int = getColumnIndexOrThrow(_stmt, "color_night")
            val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "type_id")
            val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "id_es")
            val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
            val _result: MutableList<HighlightedTextEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: HighlightedTextEntity
                _item = HighlightedTextEntity(_stmt.getLong(_columnIndexOfId), _stmt.getLong(_columnIndexOfLessonId), _stmt.getLong(_columnIndexOfLessonNumber).toInt(), _stmt.getLong(_columnIndexOfVersionCode).toInt(), _stmt.getLong(_columnIndexOfStartIndex).toInt(), _stmt.getLong(_columnIndexOfEndIndex).toInt(), _stmt.getLong(_columnIndexOfColorLight).toInt(), _stmt.getLong(_columnIndexOfColorNight).toInt(), _stmt.getLong(_columnIndexOfTypeId).toInt(), _stmt.getLong(_columnIndexOfIdEs), _stmt.getLong(_columnIndexOfLastUpdated))
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }
  }

  /**
   * Removes every highlight with this idEs and type id across all lesson ids and lesson numbers.
   * The write runs in a transaction and returns no count.
   */
  public override suspend fun deleteHighlightsByQuarter(idEs: Long, typeId: Int): Unit {
    val _sql: String = "DELETE FROM text_highlights WHERE id_es = ? AND type_id = ?"
    return performSuspending(db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, idEs)
            _argIndex = 2
            _stmt.bindLong(_argIndex, typeId.toLong())
            // A single step runs the DELETE; the statement produces no rows to read.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
  }

  /**
   * Filters only on idEs and lesson number and ignores lesson id and type id, so the result can
   * mix highlights from several lesson ids and types.
   */
  public override suspend fun getHighlightsByLesson(idEs: Long, lessonNumber: Int): List<HighlightedTextEntity> {
    val _sql: String = "SELECT * FROM text_highlights WHERE id_es = ? AND lesson_number = ?"
    return performSuspending(db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, idEs)
            _argIndex = 2
            _stmt.bindLong(_argIndex, lessonNumber.toLong())
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
            val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lesson_number")
            val _columnIndexOfVersionCode: Int = getColumnIndexOrThrow(_stmt, "version_code")
            val _columnIndexOfStartIndex: Int = getColumnIndexOrThrow(_stmt, "start_index")
            val _columnIndexOfEndIndex: Int = getColumnIndexOrThrow(_stmt, "end_index")
            val _columnIndexOfColorLight: Int = getColumnIndexOrThrow(_stmt, "color_light")
            val _columnIndexOfColorNight: Int = getColumnIndexOrThrow(_stmt, "color_night")
            val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "type_id")
            val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "id_es")
            val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
            val _result: MutableList<HighlightedTextEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: HighlightedTextEntity
                _item = HighlightedTextEntity(_stmt.getLong(_columnIndexOfId), _stmt.getLong(_columnIndexOfLessonId), _stmt.getLong(_columnIndexOfLessonNumber).toInt(), _stmt.getLong(_columnIndexOfVersionCode).toInt(), _stmt.getLong(_columnIndexOfStartIndex).toInt(), _stmt.getLong(_columnIndexOfEndIndex).toInt(), _stmt.getLong(_columnIndexOfColorLight).toInt(), _stmt.getLong(_columnIndexOfColorNight).toInt(), _stmt.getLong(_columnIndexOfTypeId).toInt(), _stmt.getLong(_columnIndexOfIdEs), _stmt.getLong(_columnIndexOfLastUpdated))
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }
  }

  /**
   * Narrower than deleteHighlightsByQuarter because the lesson number must also match. A
   * combination with no rows deletes nothing and raises no error.
   */
  public override suspend fun deleteHighlightsByLesson(
    idEs: Long,
    lessonNumber: Int,
    typeId: Int,
  ): Unit {
    val _sql: String = "DELETE FROM text_highlights WHERE id_es = ? AND lesson_number = ? AND type_id = ?"
    return performSuspending(db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, idEs)
            _argIndex = 2
            _stmt.bindLong(_argIndex, lessonNumber.toLong())
            _argIndex = 3
            _stmt.bindLong(_argIndex, typeId.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
  }

  /**
   * Removes rows whose id equals highlightId. An id that matches nothing leaves the table
   * unchanged without error.
   */
  public override suspend fun deleteHighlight(highlightId: Long): Unit {
    val _sql: String = "DELETE FROM text_highlights WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, highlightId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
  }

  /**
   * Empties text_highlights regardless of idEs, lesson or type; the table itself stays.
   */
  public override suspend fun deleteAllHighlights(): Unit {
    val _sql: String = "DELETE FROM text_highlights"
    return performSuspending(db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
  }

  /**
   * Reports no type converters, since every entity field is bound and read as a plain integer.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
