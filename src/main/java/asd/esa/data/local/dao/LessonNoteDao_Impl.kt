/*
 * Implements LessonNoteDao on top of a Room database, storing and reading rows of the lesson_notes
 * table as LessonNoteEntity objects. Writes of whole entities go through three statement adapters
 * built once in init: insert, delete by id, and full-row update keyed by id. Each query method
 * instead prepares its SQL on every call, binds parameters by position, and maps rows through
 * column indices it looks up by name. Single-value reads are one-shot suspending calls, while list
 * reads return Flows that Room re-runs whenever lesson_notes is written, and each prepared
 * statement is closed in a finally block.
 */
package asd.esa.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import asd.esa.data.local.entity.LessonNoteEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class LessonNoteDao_Impl(
  __db: RoomDatabase,
) : LessonNoteDao {
  /**
   * Database that every adapter and query in this class runs against; assigned once in init from
   * the constructor argument.
   */
  private val db: RoomDatabase

  /**
   * Holds the INSERT text and the binding that maps entity fields onto its twelve placeholders;
   * used only by insertNote.
   */
  private val insertAdapterOfLessonNoteEntity: EntityInsertAdapter<LessonNoteEntity>

  /**
   * Deletes by primary key alone; used only by deleteNote.
   */
  private val deleteAdapterOfLessonNoteEntity: EntityDeleteOrUpdateAdapter<LessonNoteEntity>

  /**
   * Rewrites a whole row located by its id; used only by updateNote.
   */
  private val updateAdapterOfLessonNoteEntity: EntityDeleteOrUpdateAdapter<LessonNoteEntity>
  init {
    this.db = __db
    this.insertAdapterOfLessonNoteEntity = object : EntityInsertAdapter<LessonNoteEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 lets SQLite assign
      // the key if id is an integer primary key, while any other id is stored as given. OR ABORT
      // makes a conflicting id fail the statement with an exception instead of replacing the
      // existing row.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `lesson_notes` (`id`,`title`,`message`,`noteType`,`language`,`idEs`,`lesson_id`,`lesson_number`,`sync`,`createdAt`,`updatedAt`,`lastUpdated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

      // Bind positions 1 to 12 must follow the column order in the INSERT list exactly; reordering
      // either side silently stores fields in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: LessonNoteEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.message)
        statement.bindText(4, entity.noteType)
        statement.bindText(5, entity.language)
        statement.bindLong(6, entity.idEs)
        statement.bindLong(7, entity.lessonId)
        // lessonNumber is an Int in the entity but is bound as a Long, since SQLite integers are
        // 64-bit; the read side narrows it back with toInt.
        statement.bindLong(8, entity.lessonNumber.toLong())
        // SQLite has no boolean type, so sync is stored as 1 or 0; the read side treats any
        // nonzero value as true.
        val _tmp: Int = if (entity.sync) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        statement.bindLong(10, entity.createdAt)
        statement.bindLong(11, entity.updatedAt)
        statement.bindLong(12, entity.lastUpdated)
      }
    }
    this.deleteAdapterOfLessonNoteEntity = object : EntityDeleteOrUpdateAdapter<LessonNoteEntity>() {
      // Only the id is used to find the row; every other field of the passed entity is ignored, so
      // a stale copy still deletes the stored row.
      protected override fun createQuery(): String = "DELETE FROM `lesson_notes` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LessonNoteEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.updateAdapterOfLessonNoteEntity = object : EntityDeleteOrUpdateAdapter<LessonNoteEntity>() {
      // Every column, including id, is overwritten for the row whose id equals the entity's id.
      // Parameter 13 is the WHERE key, and because it receives the same entity.id as parameter 1,
      // the stored id never changes.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `lesson_notes` SET `id` = ?,`title` = ?,`message` = ?,`noteType` = ?,`language` = ?,`idEs` = ?,`lesson_id` = ?,`lesson_number` = ?,`sync` = ?,`createdAt` = ?,`updatedAt` = ?,`lastUpdated` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LessonNoteEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.message)
        statement.bindText(4, entity.noteType)
        statement.bindText(5, entity.language)
        statement.bindLong(6, entity.idEs)
        statement.bindLong(7, entity.lessonId)
        statement.bindLong(8, entity.lessonNumber.toLong())
        val _tmp: Int = if (entity.sync) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        statement.bindLong(10, entity.createdAt)
        statement.bindLong(11, entity.updatedAt)
        statement.bindLong(12, entity.lastUpdated)
        // Thirteenth placeholder is the WHERE id, not a column value.
        statement.bindLong(13, entity.id)
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction. For an entity with id 0 the nullif in the
   * INSERT yields NULL, SQLite picks the key, and that key is returned as the Long result.
   */
  public override suspend fun insertNote(note: LessonNoteEntity): Long = performSuspending(db, false, true) { _connection ->
      insertAdapterOfLessonNoteEntity.insertAndReturnId(_connection, note)
  }

  /**
   * The affected-row count from handle is dropped, so deleting an entity whose id is not stored
   * completes silently with zero rows changed.
   */
  public override suspend fun deleteNote(note: LessonNoteEntity): Unit = performSuspending(db, false, true) { _connection ->
      deleteAdapterOfLessonNoteEntity.handle(_connection, note)
  }

  /**
   * Same as deleteNote: if no row has the entity's id, nothing is written and no error is raised.
   */
  public override suspend fun updateNote(note: LessonNoteEntity): Unit = performSuspending(db, false, true) { _connection ->
      updateAdapterOfLessonNoteEntity.handle(_connection, note)
  }

  /**
   * Calls the default body that LessonNoteDao itself declares, wrapped in one transaction so all
   * the statements it issues commit or roll back together.
   */
  public override suspend fun upsertNote(note: LessonNoteEntity): Long = performInTransactionSuspending(db) {
    super.upsertNote(note)
  }

  public override suspend fun getNoteById(noteId: Long): LessonNoteEntity? {
    // One-shot lookup by primary key on a read-only connection with no transaction; returns null
    // when no row has that id.
    val _sql: String = "SELECT * FROM lesson_notes WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, noteId)
            // Column positions are resolved by name before stepping, so the column order of SELECT
            // * does not matter; getColumnIndexOrThrow throws if the table lacks a named column.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
            val _columnIndexOfNoteType: Int = getColumnIndexOrThrow(_stmt, "noteType")
            val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
            val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
            val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
            val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lesson_number")
            val _columnIndexOfSync: Int = getColumnIndexOrThrow(_stmt, "sync")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
            val _result: LessonNoteEntity?
            if (_stmt.step()) {
                // Arguments are positional and must match the LessonNoteEntity constructor order;
                // lesson_number is narrowed to Int and sync becomes true for any nonzero value.
                _result = LessonNoteEntity(_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfTitle), _stmt.getText(_columnIndexOfMessage), _stmt.getText(_columnIndexOfNoteType), _stmt.getText(_columnIndexOfLanguage), _stmt.getLong(_columnIndexOfIdEs), _stmt.getLong(_columnIndexOfLessonId), _stmt.getLong(_columnIndexOfLessonNumber).toInt(), _stmt.getLong(_columnIndexOfSync).toInt() != 0, _stmt.getLong(_columnIndexOfCreatedAt), _stmt.getLong(_columnIndexOfUpdatedAt), _stmt.getLong(_columnIndexOfLastUpdated))
            } else {
                // id is the key, so at most one row can match; no row gives null rather than an
                // exception.
                _result = null
            }
            _result
        } finally {
            // Closing in finally releases the statement even when a column lookup or getter
            // throws.
            _stmt.close()
        }
    }
  }

  /**
   * Returns a Flow that runs the query on collection and again after any write to lesson_notes,
   * emitting the full list each time, newest createdAt first.
   */
  public override fun getNotesByLesson(lessonId: Long): Flow<List<LessonNoteEntity>> {
    val _sql: String = "SELECT * FROM lesson_notes WHERE lesson_id = ? ORDER BY createdAt DESC"
    return createFlow(db, false, arrayOf("lesson_notes")) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, lessonId)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
            val _columnIndexOfNoteType: Int = getColumnIndexOrThrow(_stmt, "noteType")
            val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
            val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
            val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
            val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lesson_number")
            val _columnIndexOfSync: Int = getColumnIndexOrThrow(_stmt, "sync")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
            // Starts empty, so a lesson with no notes emits an empty list, never null.
            val _result: MutableList<LessonNoteEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: LessonNoteEntity
                _item = LessonNoteEntity(_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfTitle), _stmt.getText(_columnIndexOfMessage), _stmt.getText(_columnIndexOfNoteType), _stmt.getText(_columnIndexOfLanguage), _stmt.getLong(_columnIndexOfIdEs), _stmt.getLong(_columnIndexOfLessonId), _stmt.getLong(_columnIndexOfLessonNumber).toInt(), _stmt.getLong(_columnIndexOfSync).toInt() != 0, _stmt.getLong(_columnIndexOfCreatedAt), _stmt.getLong(_columnIndexOfUpdatedAt), _stmt.getLong(_columnIndexOfLastUpdated))
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }
  }

  public override fun getNotesByLanguageAndIdEs(language: String, idEs: Long): Flow<List<LessonNoteEntity>> {
    // Sorted by lesson_number ascending, then newest first within a lesson. For example, notes
    // (lesson 2, created 10), (lesson 1, created 20) and (lesson 1, created 30) come out as
    // (1,30), (1,20), (2,10).
    val _sql: String = "SELECT * FROM lesson_notes WHERE language = ? AND idEs = ? ORDER BY lesson_number ASC, createdAt DESC"
    return createFlow(db, false, arrayOf("lesson_notes")) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, language)
            // Parameter index 2 pairs with the second ?, idEs, after language at index 1.
            _argIndex = 2
            _stmt.bindLong(_argIndex, idEs)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
            val _columnIndexOfNoteType: Int = getColumnIndexOrThrow(_stmt, "noteType")
            val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
            val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
            val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
            val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lesson_number")
            val _columnIndexOfSync: Int = getColumnIndexOrThrow(_stmt, "sync")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
            val _result: MutableList<LessonNoteEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: LessonNoteEntity
                _item = LessonNoteEntity(_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfTitle), _stmt.getText(_columnIndexOfMessage), _stmt.getText(_columnIndexOfNoteType), _stmt.getText(_columnIndexOfLanguage), _stmt.getLong(_columnIndexOfIdEs), _stmt.getLong(_columnIndexOfLessonId), _stmt.getLong(_columnIndexOfLessonNumber).toInt(), _stmt.getLong(_columnIndexOfSync).toInt() != 0, _stmt.getLong(_columnIndexOfCreatedAt), _stmt.getLong(_columnIndexOfUpdatedAt), _stmt.getLong(_columnIndexOfLastUpdated))
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }
  }

  public override fun getNotesByType(noteType: String): Flow<List<LessonNoteEntity>> {
    // Filters by exact noteType text, newest createdAt first, across all lessons and languages.
    val _sql: String = "SELECT * FROM lesson_notes WHERE noteType = ? ORDER BY createdAt DESC"
    return createFlow(db, false, arrayOf("lesson_notes")) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, noteType)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
            val _columnIndexOfNoteType: Int = getColumnIndexOrThrow(_stmt, "noteType")
            val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
            val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
            val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
            val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lesson_number")
            val _columnIndexOfSync: Int = getColumnIndexOrThrow(_stmt, "sync")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
            val _result: MutableList<LessonNoteEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: LessonNoteEntity
                _item = LessonNoteEntity(_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfTitle), _stmt.getText(_columnIndexOfMessage), _stmt.getText(_columnIndexOfNoteType), _stmt.getText(_columnIndexOfLanguage), _stmt.getLong(_columnIndexOfIdEs), _stmt.getLong(_columnIndexOfLessonId), _stmt.getLong(_columnIndexOfLessonNumber).toInt(), _stmt.getLong(_columnIndexOfSync).toInt() != 0, _stmt.getLong(_columnIndexOfCreatedAt), _stmt.getLong(_columnIndexOfUpdatedAt), _stmt.getLong(_columnIndexOfLastUpdated))
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }
  }

  public override suspend fun getNotesCountByLesson(lessonId: Long): Int {
    // COUNT(*) always yields exactly one row, so a lesson with no notes returns 0 from the query
    // itself.
    val _sql: String = "SELECT COUNT(*) FROM lesson_notes WHERE lesson_id = ?"
    return performSuspending(db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, lessonId)
            val _result: Int
            if (_stmt.step()) {
                // Column 0 is the only result column, the count, read as a Long and narrowed to
                // Int.
                _result = _stmt.getLong(0).toInt()
            } else {
                // Fallback for a step that yields no row; with COUNT(*) the query above returns
                // its own 0 for no matches.
                _result = 0
            }
            _result
        } finally {
            _stmt.close()
        }
    }
  }

  public override fun getNotesByLessonNumberAndIdEs(
    idEs: Long,
    lessonNumber: Int,
    language: String,
  ): Flow<List<LessonNoteEntity>> {
    // Filters on the idEs, lesson_number and language triple; the binds below follow the
    // placeholder order, which matches the parameter list order.
    val _sql: String =
        "SELECT * FROM lesson_notes WHERE idEs = ? AND lesson_number = ? AND language = ? ORDER BY createdAt DESC"
    return createFlow(db, false, arrayOf("lesson_notes")) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, idEs)
            _argIndex = 2
            _stmt.bindLong(_argIndex, lessonNumber.toLong())
            _argIndex = 3
            _stmt.bindText(_argIndex, language)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
            val _columnIndexOfNoteType: Int = getColumnIndexOrThrow(_stmt, "noteType")
            val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
            val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
            val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
            val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lesson_number")
            val _columnIndexOfSync: Int = getColumnIndexOrThrow(_stmt, "sync")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
            val _result: MutableList<LessonNoteEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: LessonNoteEntity
                _item = LessonNoteEntity(_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfTitle), _stmt.getText(_columnIndexOfMessage), _stmt.getText(_columnIndexOfNoteType), _stmt.getText(_columnIndexOfLanguage), _stmt.getLong(_columnIndexOfIdEs), _stmt.getLong(_columnIndexOfLessonId), _stmt.getLong(_columnIndexOfLessonNumber).toInt(), _stmt.getLong(_columnIndexOfSync).toInt() != 0, _stmt.getLong(_columnIndexOfCreatedAt), _stmt.getLong(_columnIndexOfUpdatedAt), _stmt.getLong(_columnIndexOfLastUpdated))
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }
  }

  public override suspend fun getNotesCountByLessonNumber(
    idEs: Long,
    lessonNumber: Int,
    language: String,
  ): Int {
    // Counts the same rows that getNotesByLessonNumberAndIdEs lists, so the two agree for the same
    // arguments.
    val _sql: String = "SELECT COUNT(*) FROM lesson_notes WHERE idEs = ? AND lesson_number = ? AND language = ?"
    return performSuspending(db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, idEs)
            _argIndex = 2
            _stmt.bindLong(_argIndex, lessonNumber.toLong())
            _argIndex = 3
            _stmt.bindText(_argIndex, language)
            val _result: Int
            if (_stmt.step()) {
                _result = _stmt.getLong(0).toInt()
            } else {
                _result = 0
            }
            _result
        } finally {
            _stmt.close()
        }
    }
  }

  public override suspend fun deleteNotesByLesson(lessonId: Long): Unit {
    val _sql: String = "DELETE FROM lesson_notes WHERE lesson_id = ?"
    // Runs on a writable connection inside a transaction; a single step executes the DELETE, and a
    // lesson with no notes changes nothing. The write to lesson_notes makes Room re-run the Flow
    // queries above.
    return performSuspending(db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, lessonId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
  }

  public companion object {
    /**
     * No type converters are needed because every column maps straight to Long, String, Int or a
     * 0/1 integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
