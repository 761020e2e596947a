/*
 * Stores and reads lessons, their days and their verses in a Room database by running fixed SQL
 * against the lessons, lesson_days and verses tables over SQLite connections. Every write goes
 * through an INSERT OR REPLACE or UPDATE OR ABORT adapter that init builds once and every later
 * call reuses. Each read prepares one statement, binds its arguments by position, maps rows into
 * entity objects and closes the statement in a finally block. Reads that return LessonWithDays
 * step through the lesson rows twice, and one batched lesson_days lookup between the passes fills
 * a day list for each lesson id. The composite operations call the interface's own implementations
 * inside a database transaction, so their steps commit or roll back together.
 */
package asd.esa.data.local.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import asd.esa.data.local.entity.LessonDayEntity
import asd.esa.data.local.entity.LessonEntity
import asd.esa.data.local.entity.LessonWithDays
import asd.esa.data.local.entity.VerseEntity
import kotlin.reflect.KClass

/**
 * The class takes the RoomDatabase in its constructor and keeps it for every operation. The SQL
 * text of every write is fixed when init runs and stays the same for the object's lifetime.
 */
@Suppress("ConvertToStringTemplate", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "LocalVariableName")
public class LessonDao_Impl(
  __db: RoomDatabase,
) : LessonDao {
  /**
   * Every method borrows its connection from this database through performSuspending or
   * performInTransactionSuspending. Init sets it once and nothing assigns it again.
   */
  private val __db: RoomDatabase

  /**
   * Adds one LessonEntity per statement with INSERT OR REPLACE. If the new row breaks a uniqueness
   * constraint, SQLite deletes the conflicting row and stores the new one instead of failing.
   */
  private val __insertAdapterOfLessonEntity: EntityInsertAdapter<LessonEntity>

  /**
   * Adds lesson_days rows with INSERT OR REPLACE, so a conflicting row is replaced and does not
   * raise an error.
   */
  private val __insertAdapterOfLessonDayEntity: EntityInsertAdapter<LessonDayEntity>

  /**
   * Adds verses rows with INSERT OR REPLACE, so a conflicting row is replaced and does not raise
   * an error.
   */
  private val __insertAdapterOfVerseEntity: EntityInsertAdapter<VerseEntity>

  /**
   * Rewrites one lesson_days row matched by id. An entity whose id matches no row changes nothing
   * and raises no error.
   */
  private val __updateAdapterOfLessonDayEntity: EntityDeleteOrUpdateAdapter<LessonDayEntity>

  /**
   * Rewrites one verses row matched by id. An entity with no matching id is a silent no-op.
   */
  private val __updateAdapterOfVerseEntity: EntityDeleteOrUpdateAdapter<VerseEntity>
  /**
   * Sets the database and all five adapters. Every public method uses these fields.
   */
  init {
    this.__db = __db
    // The column list in this INSERT fixes the positions that bind must use, 1 through 13.
    this.__insertAdapterOfLessonEntity = object : EntityInsertAdapter<LessonEntity>() {
      // Returns the same SQL on every call, so the adapter can prepare it once per connection and
      // rebind it for each entity.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `lessons` (`id`,`idEs`,`language`,`color`,`lessonNumber`,`lessonType`,`quarter`,`title`,`verse`,`localVersionCode`,`remoteVersionCode`,`weekDate`,`weekOfYear`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds each field to the 1-based position of its column in the INSERT list above. If a
      // column is added or reordered in the SQL, every later index here must shift with it, or
      // values land in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: LessonEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.idEs)
        statement.bindText(3, entity.language)
        statement.bindText(4, entity.color)
        // SQLite binds integers as 64-bit values, so Int fields are widened with toLong. Storage
        // is lossless, and reads narrow the value back with toInt.
        statement.bindLong(5, entity.lessonNumber.toLong())
        statement.bindText(6, entity.lessonType)
        statement.bindText(7, entity.quarter)
        statement.bindText(8, entity.title)
        statement.bindText(9, entity.verse)
        statement.bindLong(10, entity.localVersionCode.toLong())
        statement.bindLong(11, entity.remoteVersionCode.toLong())
        statement.bindText(12, entity.weekDate)
        // weekOfYear is the only nullable lesson column. A missing value is bound as SQL NULL
        // rather than as a number, and all the other fields are bound directly.
        val _tmpWeekOfYear: Int? = entity.weekOfYear
        if (_tmpWeekOfYear == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpWeekOfYear.toLong())
        }
      }
    }
    // The nine lesson_days columns here set the bind positions used below.
    this.__insertAdapterOfLessonDayEntity = object : EntityInsertAdapter<LessonDayEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `lesson_days` (`id`,`idDay`,`idLesson`,`date`,`dayTitle`,`lessonText`,`language`,`versionCode`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Position 3 carries idLesson, the value that the relation fetch at the end of the class
      // groups days by.
      protected override fun bind(statement: SQLiteStatement, entity: LessonDayEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.idDay)
        statement.bindLong(3, entity.idLesson)
        statement.bindText(4, entity.date)
        statement.bindText(5, entity.dayTitle)
        statement.bindText(6, entity.lessonText)
        statement.bindText(7, entity.language)
        statement.bindLong(8, entity.versionCode.toLong())
        // lastUpdated is already a Long, so it is bound without conversion.
        statement.bindLong(9, entity.lastUpdated)
      }
    }
    // The six verses columns here set the bind positions used below. lessonDayId links each verse
    // to a lesson_days row.
    this.__insertAdapterOfVerseEntity = object : EntityInsertAdapter<VerseEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `verses` (`id`,`verse`,`verseText`,`lessonDayId`,`language`,`versionCode`) VALUES (?,?,?,?,?,?)"

      // Binds the verse fields in the order of the INSERT column list.
      protected override fun bind(statement: SQLiteStatement, entity: VerseEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.verse)
        statement.bindText(3, entity.verseText)
        statement.bindLong(4, entity.lessonDayId)
        statement.bindText(5, entity.language)
        statement.bindLong(6, entity.versionCode.toLong())
      }
    }
    // Every column, id included, is written from the entity, and the WHERE clause finds the row by
    // that same id.
    this.__updateAdapterOfLessonDayEntity = object : EntityDeleteOrUpdateAdapter<LessonDayEntity>()
        {
      // With OR ABORT, a constraint violation undoes only this statement, and the error reaches
      // the caller.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `lesson_days` SET `id` = ?,`idDay` = ?,`idLesson` = ?,`date` = ?,`dayTitle` = ?,`lessonText` = ?,`language` = ?,`versionCode` = ?,`lastUpdated` = ? WHERE `id` = ?"

      // Positions 1–9 fill the SET list and position 10 fills the WHERE id. Both receive
      // entity.id, so the row keeps its key. For example, an entity with id 42 updates only the
      // row whose id is 42.
      protected override fun bind(statement: SQLiteStatement, entity: LessonDayEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.idDay)
        statement.bindLong(3, entity.idLesson)
        statement.bindText(4, entity.date)
        statement.bindText(5, entity.dayTitle)
        statement.bindText(6, entity.lessonText)
        statement.bindText(7, entity.language)
        statement.bindLong(8, entity.versionCode.toLong())
        statement.bindLong(9, entity.lastUpdated)
        // This is the WHERE argument. Without it the statement would have an unbound parameter and
        // match no row.
        statement.bindLong(10, entity.id)
      }
    }
    // Same UPDATE OR ABORT pattern as for lesson days, keyed on the verse id.
    this.__updateAdapterOfVerseEntity = object : EntityDeleteOrUpdateAdapter<VerseEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `verses` SET `id` = ?,`verse` = ?,`verseText` = ?,`lessonDayId` = ?,`language` = ?,`versionCode` = ? WHERE `id` = ?"

      // Positions 1–6 fill the SET list and position 7 is the WHERE id.
      protected override fun bind(statement: SQLiteStatement, entity: VerseEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.verse)
        statement.bindText(3, entity.verseText)
        statement.bindLong(4, entity.lessonDayId)
        statement.bindText(5, entity.language)
        statement.bindLong(6, entity.versionCode.toLong())
        // Binding the same id here as in position 1 keeps the row's key unchanged.
        statement.bindLong(7, entity.id)
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction, as the false and true flags select, and
   * stores one lesson row.
   */
  public override suspend fun insertLesson(lesson: LessonEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLessonEntity.insert(_connection, lesson)
  }

  /**
   * Inserts the whole list inside one transaction, so a failure part way through rolls back the
   * rows already written. An empty list writes nothing.
   */
  public override suspend fun insertLessonDays(lessonDays: List<LessonDayEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLessonDayEntity.insert(_connection, lessonDays)
  }

  /**
   * Stores every verse in one transaction with the same replace-on-conflict rule as the other
   * inserts.
   */
  public override suspend fun insertVerses(verses: List<VerseEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVerseEntity.insert(_connection, verses)
  }

  /**
   * Updates one day by its id. The count of changed rows is not returned, so the caller cannot
   * tell whether any row matched.
   */
  public override suspend fun updateLessonDay(lessonDay: LessonDayEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfLessonDayEntity.handle(_connection, lessonDay)
  }

  /**
   * Updates one verse by id. A verse that is not stored changes nothing and raises no error.
   */
  public override suspend fun updateVerse(verse: VerseEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfVerseEntity.handle(_connection, verse)
  }

  /**
   * Calls the interface's own insertLessonData inside performInTransactionSuspending. Every write
   * it makes then commits together, and if it throws, none of them does.
   */
  public override suspend fun insertLessonData(
    lesson: LessonEntity,
    lessonDays: List<LessonDayEntity>,
    verses: List<VerseEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    // super@LessonDao_Impl selects the interface implementation. Calling insertLessonData without
    // it would recurse into this override.
    super@LessonDao_Impl.insertLessonData(lesson,lessonDays,verses)
  }

  /**
   * Calls the interface's implementation inside one transaction, so all the reads it makes see the
   * same database state.
   */
  public override suspend fun getLessonDetailByNumber(
    lessonNumber: Int,
    lessonIdEs: Long,
    language: String,
  ): LessonWithDays? = performInTransactionSuspending(__db) {
    // Delegates with the arguments in the same order the interface method takes them.
    super@LessonDao_Impl.getLessonDetailByNumber(lessonNumber,lessonIdEs,language)
  }

  /**
   * Wraps the interface's day-and-verse update in a transaction, so its steps commit or roll back
   * as one unit.
   */
  public override suspend fun updateLessonDayWithVerses(lessonDay: LessonDayEntity, verses: List<VerseEntity>): Unit = performInTransactionSuspending(__db) {
    super@LessonDao_Impl.updateLessonDayWithVerses(lessonDay,verses)
  }

  /**
   * Runs the interface's implementation within a transaction, like getLessonDetailByNumber above.
   */
  public override suspend fun getLessonDetailByNumberAndLanguage(
    lessonNumber: Int,
    language: String,
    idEs: Long,
  ): LessonWithDays? = performInTransactionSuspending(__db) {
    super@LessonDao_Impl.getLessonDetailByNumberAndLanguage(lessonNumber,language,idEs)
  }

  /**
   * Returns every lesson for one idEs, language and quarter, each paired with its lesson_days
   * rows. The read uses a transaction because it runs two queries, one for lessons and one for
   * days.
   */
  public override suspend fun getLessonsByLanguageAndQuarter(
    language: String,
    quarterNumber: String,
    idEs: Long,
  ): List<LessonWithDays> {
    // Filters on exact matches of all three values. The quarter is compared as text, so "3" and
    // "03" are different values.
    val _sql: String = "SELECT * FROM lessons WHERE idEs = ? AND language = ? AND quarter = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Arguments are bound in placeholder order (idEs, language, quarter), not in the order the
        // method declares its parameters.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, idEs)
        _argIndex = 2
        _stmt.bindText(_argIndex, language)
        _argIndex = 3
        _stmt.bindText(_argIndex, quarterNumber)
        // Because the query uses SELECT *, columns are found by name. A renamed or missing column
        // throws here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lessonNumber")
        val _columnIndexOfLessonType: Int = getColumnIndexOrThrow(_stmt, "lessonType")
        val _columnIndexOfQuarter: Int = getColumnIndexOrThrow(_stmt, "quarter")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfVerse: Int = getColumnIndexOrThrow(_stmt, "verse")
        val _columnIndexOfLocalVersionCode: Int = getColumnIndexOrThrow(_stmt, "localVersionCode")
        val _columnIndexOfRemoteVersionCode: Int = getColumnIndexOrThrow(_stmt, "remoteVersionCode")
        val _columnIndexOfWeekDate: Int = getColumnIndexOrThrow(_stmt, "weekDate")
        val _columnIndexOfWeekOfYear: Int = getColumnIndexOrThrow(_stmt, "weekOfYear")
        // Maps each lesson id to the list that will receive its days. The relation fetch fills
        // these same list objects.
        val _collectionLessonDays: LongSparseArray<MutableList<LessonDayEntity>> = LongSparseArray<MutableList<LessonDayEntity>>()
        // First pass: reads only the id of each row, to collect the keys for the day lookup.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          // A repeated id keeps its first list, so rows with the same id share one day list.
          if (!_collectionLessonDays.containsKey(_key)) {
            _collectionLessonDays.put(_key, mutableListOf())
          }
        }
        // Rewinds the statement so the second pass runs the query again with the same bound
        // arguments.
        _stmt.reset()
        // Runs one batched lesson_days query for every collected id before any result object is
        // built.
        __fetchRelationshiplessonDaysAsasdEsaDataLocalEntityLessonDayEntity(_connection, _collectionLessonDays)
        // Second pass: builds one LessonWithDays per lesson row, in the order SQLite returns them.
        val _result: MutableList<LessonWithDays> = mutableListOf()
        while (_stmt.step()) {
          val _item: LessonWithDays
          val _tmpLesson: LessonEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpIdEs: Long
          _tmpIdEs = _stmt.getLong(_columnIndexOfIdEs)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpLessonNumber: Int
          // lessonNumber is stored as a 64-bit integer and narrowed to Int. A stored value beyond
          // the Int range would wrap.
          _tmpLessonNumber = _stmt.getLong(_columnIndexOfLessonNumber).toInt()
          val _tmpLessonType: String
          _tmpLessonType = _stmt.getText(_columnIndexOfLessonType)
          val _tmpQuarter: String
          _tmpQuarter = _stmt.getText(_columnIndexOfQuarter)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpVerse: String
          _tmpVerse = _stmt.getText(_columnIndexOfVerse)
          val _tmpLocalVersionCode: Int
          _tmpLocalVersionCode = _stmt.getLong(_columnIndexOfLocalVersionCode).toInt()
          val _tmpRemoteVersionCode: Int
          _tmpRemoteVersionCode = _stmt.getLong(_columnIndexOfRemoteVersionCode).toInt()
          val _tmpWeekDate: String
          _tmpWeekDate = _stmt.getText(_columnIndexOfWeekDate)
          val _tmpWeekOfYear: Int?
          if (_stmt.isNull(_columnIndexOfWeekOfYear)) {
            _tmpWeekOfYear = null
          } else {
            _tmpWeekOfYear = _stmt.getLong(_columnIndexOfWeekOfYear).toInt()
          }
          _tmpLesson = LessonEntity(_tmpId,_tmpIdEs,_tmpLanguage,_tmpColor,_tmpLessonNumber,_tmpLessonType,_tmpQuarter,_tmpTitle,_tmpVerse,_tmpLocalVersionCode,_tmpRemoteVersionCode,_tmpWeekDate,_tmpWeekOfYear)
          val _tmpLessonDaysCollection: MutableList<LessonDayEntity>
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          // Each id from the first pass has a list. This error, an IllegalStateException, fires
          // only if the second pass yields an id the first pass did not.
          _tmpLessonDaysCollection = _collectionLessonDays.get(_key_1) ?:
              error("Required value was null.")
          // The list is the same instance held in the map, not a copy. A lesson with no days gets
          // an empty list.
          _item = LessonWithDays(_tmpLesson,_tmpLessonDaysCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every lesson in one language across all idEs values, sorted by lessonNumber, each with
   * its days.
   */
  public override suspend fun getAllLessonsByLanguage(language: String): List<LessonWithDays> {
    // ORDER BY sets the result order. Lessons with equal lessonNumber, for example from two idEs
    // values, have no defined order among themselves.
    val _sql: String = "SELECT * FROM lessons WHERE language = ? ORDER BY lessonNumber"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // This query binds only the language.
        _stmt.bindText(_argIndex, language)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lessonNumber")
        val _columnIndexOfLessonType: Int = getColumnIndexOrThrow(_stmt, "lessonType")
        val _columnIndexOfQuarter: Int = getColumnIndexOrThrow(_stmt, "quarter")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfVerse: Int = getColumnIndexOrThrow(_stmt, "verse")
        val _columnIndexOfLocalVersionCode: Int = getColumnIndexOrThrow(_stmt, "localVersionCode")
        val _columnIndexOfRemoteVersionCode: Int = getColumnIndexOrThrow(_stmt, "remoteVersionCode")
        val _columnIndexOfWeekDate: Int = getColumnIndexOrThrow(_stmt, "weekDate")
        val _columnIndexOfWeekOfYear: Int = getColumnIndexOrThrow(_stmt, "weekOfYear")
        val _collectionLessonDays: LongSparseArray<MutableList<LessonDayEntity>> = LongSparseArray<MutableList<LessonDayEntity>>()
        // Collects each lesson id so that one IN query can fetch the days for every lesson.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionLessonDays.containsKey(_key)) {
            _collectionLessonDays.put(_key, mutableListOf())
          }
        }
        // Without this reset, the next step would continue past the end of the first pass and
        // return no rows.
        _stmt.reset()
        // An empty result skips the day query, because the fetch returns at once when the map is
        // empty.
        __fetchRelationshiplessonDaysAsasdEsaDataLocalEntityLessonDayEntity(_connection, _collectionLessonDays)
        val _result: MutableList<LessonWithDays> = mutableListOf()
        // Builds the results in lessonNumber order, as the SQL sorts them.
        while (_stmt.step()) {
          val _item: LessonWithDays
          val _tmpLesson: LessonEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpIdEs: Long
          _tmpIdEs = _stmt.getLong(_columnIndexOfIdEs)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpLessonNumber: Int
          _tmpLessonNumber = _stmt.getLong(_columnIndexOfLessonNumber).toInt()
          val _tmpLessonType: String
          _tmpLessonType = _stmt.getText(_columnIndexOfLessonType)
          val _tmpQuarter: String
          _tmpQuarter = _stmt.getText(_columnIndexOfQuarter)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpVerse: String
          _tmpVerse = _stmt.getText(_columnIndexOfVerse)
          val _tmpLocalVersionCode: Int
          _tmpLocalVersionCode = _stmt.getLong(_columnIndexOfLocalVersionCode).toInt()
          val _tmpRemoteVersionCode: Int
          _tmpRemoteVersionCode = _stmt.getLong(_columnIndexOfRemoteVersionCode).toInt()
          val _tmpWeekDate: String
          _tmpWeekDate = _stmt.getText(_columnIndexOfWeekDate)
          val _tmpWeekOfYear: Int?
          if (_stmt.isNull(_columnIndexOfWeekOfYear)) {
            _tmpWeekOfYear = null
          } else {
            _tmpWeekOfYear = _stmt.getLong(_columnIndexOfWeekOfYear).toInt()
          }
          _tmpLesson = LessonEntity(_tmpId,_tmpIdEs,_tmpLanguage,_tmpColor,_tmpLessonNumber,_tmpLessonType,_tmpQuarter,_tmpTitle,_tmpVerse,_tmpLocalVersionCode,_tmpRemoteVersionCode,_tmpWeekDate,_tmpWeekOfYear)
          val _tmpLessonDaysCollection: MutableList<LessonDayEntity>
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          // The list came from the relation fetch. If no lesson_days row has this idLesson, the
          // list is empty but present.
          _tmpLessonDaysCollection = _collectionLessonDays.get(_key_1) ?:
              error("Required value was null.")
          _item = LessonWithDays(_tmpLesson,_tmpLessonDaysCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one lesson for the given idEs, number and language with its days, or null if no row
   * matches.
   */
  public override suspend fun getLessonByNumber(
    lessonNumber: Int,
    lessonIdEs: Long,
    language: String,
  ): LessonWithDays? {
    // The query has no LIMIT. If several rows match, the first pass collects all their ids and
    // fetches days for each, but only the first row stepped becomes the result.
    val _sql: String = "SELECT * FROM lessons WHERE idEs = ? AND lessonNumber = ?   AND language = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // lessonIdEs goes to the first placeholder even though it is the second parameter.
        _stmt.bindLong(_argIndex, lessonIdEs)
        _argIndex = 2
        _stmt.bindLong(_argIndex, lessonNumber.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, language)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lessonNumber")
        val _columnIndexOfLessonType: Int = getColumnIndexOrThrow(_stmt, "lessonType")
        val _columnIndexOfQuarter: Int = getColumnIndexOrThrow(_stmt, "quarter")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfVerse: Int = getColumnIndexOrThrow(_stmt, "verse")
        val _columnIndexOfLocalVersionCode: Int = getColumnIndexOrThrow(_stmt, "localVersionCode")
        val _columnIndexOfRemoteVersionCode: Int = getColumnIndexOrThrow(_stmt, "remoteVersionCode")
        val _columnIndexOfWeekDate: Int = getColumnIndexOrThrow(_stmt, "weekDate")
        val _columnIndexOfWeekOfYear: Int = getColumnIndexOrThrow(_stmt, "weekOfYear")
        val _collectionLessonDays: LongSparseArray<MutableList<LessonDayEntity>> = LongSparseArray<MutableList<LessonDayEntity>>()
        // Collects every matching id, which is usually one, before the relation fetch.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionLessonDays.containsKey(_key)) {
            _collectionLessonDays.put(_key, mutableListOf())
          }
        }
        // Rewinds the statement so the row can be read again for mapping.
        _stmt.reset()
        __fetchRelationshiplessonDaysAsasdEsaDataLocalEntityLessonDayEntity(_connection, _collectionLessonDays)
        val _result: LessonWithDays?
        if (_stmt.step()) {
          val _tmpLesson: LessonEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpIdEs: Long
          _tmpIdEs = _stmt.getLong(_columnIndexOfIdEs)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpLessonNumber: Int
          _tmpLessonNumber = _stmt.getLong(_columnIndexOfLessonNumber).toInt()
          val _tmpLessonType: String
          _tmpLessonType = _stmt.getText(_columnIndexOfLessonType)
          val _tmpQuarter: String
          _tmpQuarter = _stmt.getText(_columnIndexOfQuarter)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpVerse: String
          _tmpVerse = _stmt.getText(_columnIndexOfVerse)
          val _tmpLocalVersionCode: Int
          _tmpLocalVersionCode = _stmt.getLong(_columnIndexOfLocalVersionCode).toInt()
          val _tmpRemoteVersionCode: Int
          _tmpRemoteVersionCode = _stmt.getLong(_columnIndexOfRemoteVersionCode).toInt()
          val _tmpWeekDate: String
          _tmpWeekDate = _stmt.getText(_columnIndexOfWeekDate)
          val _tmpWeekOfYear: Int?
          if (_stmt.isNull(_columnIndexOfWeekOfYear)) {
            _tmpWeekOfYear = null
          } else {
            _tmpWeekOfYear = _stmt.getLong(_columnIndexOfWeekOfYear).toInt()
          }
          _tmpLesson = LessonEntity(_tmpId,_tmpIdEs,_tmpLanguage,_tmpColor,_tmpLessonNumber,_tmpLessonType,_tmpQuarter,_tmpTitle,_tmpVerse,_tmpLocalVersionCode,_tmpRemoteVersionCode,_tmpWeekDate,_tmpWeekOfYear)
          val _tmpLessonDaysCollection: MutableList<LessonDayEntity>
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          // The same key check as in the list queries. It cannot fail for the row read in the
          // first pass.
          _tmpLessonDaysCollection = _collectionLessonDays.get(_key_1) ?:
              error("Required value was null.")
          _result = LessonWithDays(_tmpLesson,_tmpLessonDaysCollection)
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
   * Returns only the lesson row without its days, or null. It runs a single read with no
   * transaction, as the false flag selects.
   */
  public override suspend fun getLessonEntityByNumber(
    lessonNumber: Int,
    lessonIdEs: Long,
    language: String,
  ): LessonEntity? {
    // LIMIT 1 stops the query at the first match, so at most one row is mapped.
    val _sql: String = "SELECT * FROM lessons WHERE idEs = ? AND lessonNumber = ? AND language = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding order is idEs, lessonNumber, language, matching the placeholders.
        _stmt.bindLong(_argIndex, lessonIdEs)
        _argIndex = 2
        _stmt.bindLong(_argIndex, lessonNumber.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, language)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lessonNumber")
        val _columnIndexOfLessonType: Int = getColumnIndexOrThrow(_stmt, "lessonType")
        val _columnIndexOfQuarter: Int = getColumnIndexOrThrow(_stmt, "quarter")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfVerse: Int = getColumnIndexOrThrow(_stmt, "verse")
        val _columnIndexOfLocalVersionCode: Int = getColumnIndexOrThrow(_stmt, "localVersionCode")
        val _columnIndexOfRemoteVersionCode: Int = getColumnIndexOrThrow(_stmt, "remoteVersionCode")
        val _columnIndexOfWeekDate: Int = getColumnIndexOrThrow(_stmt, "weekDate")
        val _columnIndexOfWeekOfYear: Int = getColumnIndexOrThrow(_stmt, "weekOfYear")
        val _result: LessonEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpIdEs: Long
          _tmpIdEs = _stmt.getLong(_columnIndexOfIdEs)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpLessonNumber: Int
          _tmpLessonNumber = _stmt.getLong(_columnIndexOfLessonNumber).toInt()
          val _tmpLessonType: String
          _tmpLessonType = _stmt.getText(_columnIndexOfLessonType)
          val _tmpQuarter: String
          _tmpQuarter = _stmt.getText(_columnIndexOfQuarter)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpVerse: String
          _tmpVerse = _stmt.getText(_columnIndexOfVerse)
          val _tmpLocalVersionCode: Int
          _tmpLocalVersionCode = _stmt.getLong(_columnIndexOfLocalVersionCode).toInt()
          val _tmpRemoteVersionCode: Int
          _tmpRemoteVersionCode = _stmt.getLong(_columnIndexOfRemoteVersionCode).toInt()
          val _tmpWeekDate: String
          _tmpWeekDate = _stmt.getText(_columnIndexOfWeekDate)
          val _tmpWeekOfYear: Int?
          if (_stmt.isNull(_columnIndexOfWeekOfYear)) {
            _tmpWeekOfYear = null
          } else {
            _tmpWeekOfYear = _stmt.getLong(_columnIndexOfWeekOfYear).toInt()
          }
          // Builds the entity from the single row with the same column mapping as the relation
          // queries.
          _result = LessonEntity(_tmpId,_tmpIdEs,_tmpLanguage,_tmpColor,_tmpLessonNumber,_tmpLessonType,_tmpQuarter,_tmpTitle,_tmpVerse,_tmpLocalVersionCode,_tmpRemoteVersionCode,_tmpWeekDate,_tmpWeekOfYear)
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
   * Returns every day of one lesson, sorted by idDay, or an empty list when the lesson has none.
   */
  public override suspend fun getLessonDays(lessonId: Long): List<LessonDayEntity> {
    // Filters on idLesson, the same column the relation fetch groups by, so the days match those
    // attached to a LessonWithDays.
    val _sql: String = "SELECT * FROM lesson_days WHERE idLesson = ? ORDER BY idDay"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, lessonId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIdDay: Int = getColumnIndexOrThrow(_stmt, "idDay")
        val _columnIndexOfIdLesson: Int = getColumnIndexOrThrow(_stmt, "idLesson")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDayTitle: Int = getColumnIndexOrThrow(_stmt, "dayTitle")
        val _columnIndexOfLessonText: Int = getColumnIndexOrThrow(_stmt, "lessonText")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfVersionCode: Int = getColumnIndexOrThrow(_stmt, "versionCode")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _result: MutableList<LessonDayEntity> = mutableListOf()
        // Each row becomes one LessonDayEntity. The loop ends when step returns false.
        while (_stmt.step()) {
          val _item: LessonDayEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpIdDay: Long
          _tmpIdDay = _stmt.getLong(_columnIndexOfIdDay)
          val _tmpIdLesson: Long
          _tmpIdLesson = _stmt.getLong(_columnIndexOfIdLesson)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpDayTitle: String
          _tmpDayTitle = _stmt.getText(_columnIndexOfDayTitle)
          val _tmpLessonText: String
          _tmpLessonText = _stmt.getText(_columnIndexOfLessonText)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpVersionCode: Int
          _tmpVersionCode = _stmt.getLong(_columnIndexOfVersionCode).toInt()
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          // Builds the entity in constructor order, which matches the column order of the
          // lesson_days INSERT.
          _item = LessonDayEntity(_tmpId,_tmpIdDay,_tmpIdLesson,_tmpDate,_tmpDayTitle,_tmpLessonText,_tmpLanguage,_tmpVersionCode,_tmpLastUpdated)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the verses of one day, with no transaction. The query has no ORDER BY, so the list
   * order is whatever SQLite returns.
   */
  public override suspend fun getVersesByDay(lessonDayId: Long): List<VerseEntity> {
    val _sql: String = "SELECT * FROM verses WHERE lessonDayId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // lessonDayId is the only argument.
        _stmt.bindLong(_argIndex, lessonDayId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVerse: Int = getColumnIndexOrThrow(_stmt, "verse")
        val _columnIndexOfVerseText: Int = getColumnIndexOrThrow(_stmt, "verseText")
        val _columnIndexOfLessonDayId: Int = getColumnIndexOrThrow(_stmt, "lessonDayId")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfVersionCode: Int = getColumnIndexOrThrow(_stmt, "versionCode")
        val _result: MutableList<VerseEntity> = mutableListOf()
        // Maps each verse row. If no verse matches, the result is an empty list.
        while (_stmt.step()) {
          val _item: VerseEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpVerse: String
          _tmpVerse = _stmt.getText(_columnIndexOfVerse)
          val _tmpVerseText: String
          _tmpVerseText = _stmt.getText(_columnIndexOfVerseText)
          val _tmpLessonDayId: Long
          _tmpLessonDayId = _stmt.getLong(_columnIndexOfLessonDayId)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpVersionCode: Int
          _tmpVersionCode = _stmt.getLong(_columnIndexOfVersionCode).toInt()
          _item = VerseEntity(_tmpId,_tmpVerse,_tmpVerseText,_tmpLessonDayId,_tmpLanguage,_tmpVersionCode)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the versionCode of one day by its id. The result is null both when no row exists and
   * when the stored value is NULL, so the two cases look the same to the caller.
   */
  public override suspend fun getDayVersionCode(dayId: Long): Int? {
    val _sql: String = "SELECT versionCode FROM lesson_days WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, dayId)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          // No matching row gives null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads localVersionCode for one lesson, or null if no lesson matches. The arguments are bound
   * in the order idEs, lessonNumber, language.
   */
  public override suspend fun getLocalVersionCode(
    lessonNumber: Int,
    language: String,
    idEs: Long,
  ): Int? {
    // LIMIT 1 picks one row when several match. Without ORDER BY, which row that is is not
    // defined.
    val _sql: String = "SELECT localVersionCode FROM lessons WHERE idEs = ? AND lessonNumber = ? AND language = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, idEs)
        _argIndex = 2
        _stmt.bindLong(_argIndex, lessonNumber.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, language)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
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
   * Returns the lessons in one language whose local copy is older than the remote one, each with
   * its days.
   */
  public override suspend fun getLessonsNeedingUpdate(language: String): List<LessonWithDays> {
    // A lesson is included only when localVersionCode is strictly less than remoteVersionCode. For
    // example, local 3 with remote 5 is included, but 5 with 5, or 6 with 5, is not.
    val _sql: String = "SELECT * FROM lessons WHERE language = ? AND localVersionCode < remoteVersionCode"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, language)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lessonNumber")
        val _columnIndexOfLessonType: Int = getColumnIndexOrThrow(_stmt, "lessonType")
        val _columnIndexOfQuarter: Int = getColumnIndexOrThrow(_stmt, "quarter")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfVerse: Int = getColumnIndexOrThrow(_stmt, "verse")
        val _columnIndexOfLocalVersionCode: Int = getColumnIndexOrThrow(_stmt, "localVersionCode")
        val _columnIndexOfRemoteVersionCode: Int = getColumnIndexOrThrow(_stmt, "remoteVersionCode")
        val _columnIndexOfWeekDate: Int = getColumnIndexOrThrow(_stmt, "weekDate")
        val _columnIndexOfWeekOfYear: Int = getColumnIndexOrThrow(_stmt, "weekOfYear")
        val _collectionLessonDays: LongSparseArray<MutableList<LessonDayEntity>> = LongSparseArray<MutableList<LessonDayEntity>>()
        // Collects the ids of outdated lessons only, so days are fetched just for those.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionLessonDays.containsKey(_key)) {
            _collectionLessonDays.put(_key, mutableListOf())
          }
        }
        // Rewinds the statement before the mapping pass, which reruns the same filtered query.
        _stmt.reset()
        __fetchRelationshiplessonDaysAsasdEsaDataLocalEntityLessonDayEntity(_connection, _collectionLessonDays)
        val _result: MutableList<LessonWithDays> = mutableListOf()
        // Builds the results with no ORDER BY, so their order is whatever SQLite returns.
        while (_stmt.step()) {
          val _item: LessonWithDays
          val _tmpLesson: LessonEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpIdEs: Long
          _tmpIdEs = _stmt.getLong(_columnIndexOfIdEs)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpLessonNumber: Int
          _tmpLessonNumber = _stmt.getLong(_columnIndexOfLessonNumber).toInt()
          val _tmpLessonType: String
          _tmpLessonType = _stmt.getText(_columnIndexOfLessonType)
          val _tmpQuarter: String
          _tmpQuarter = _stmt.getText(_columnIndexOfQuarter)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpVerse: String
          _tmpVerse = _stmt.getText(_columnIndexOfVerse)
          val _tmpLocalVersionCode: Int
          _tmpLocalVersionCode = _stmt.getLong(_columnIndexOfLocalVersionCode).toInt()
          val _tmpRemoteVersionCode: Int
          _tmpRemoteVersionCode = _stmt.getLong(_columnIndexOfRemoteVersionCode).toInt()
          val _tmpWeekDate: String
          _tmpWeekDate = _stmt.getText(_columnIndexOfWeekDate)
          val _tmpWeekOfYear: Int?
          if (_stmt.isNull(_columnIndexOfWeekOfYear)) {
            _tmpWeekOfYear = null
          } else {
            _tmpWeekOfYear = _stmt.getLong(_columnIndexOfWeekOfYear).toInt()
          }
          _tmpLesson = LessonEntity(_tmpId,_tmpIdEs,_tmpLanguage,_tmpColor,_tmpLessonNumber,_tmpLessonType,_tmpQuarter,_tmpTitle,_tmpVerse,_tmpLocalVersionCode,_tmpRemoteVersionCode,_tmpWeekDate,_tmpWeekOfYear)
          val _tmpLessonDaysCollection: MutableList<LessonDayEntity>
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          _tmpLessonDaysCollection = _collectionLessonDays.get(_key_1) ?:
              error("Required value was null.")
          _item = LessonWithDays(_tmpLesson,_tmpLessonDaysCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the lessons with a given number and language across all idEs values, since idEs is not
   * in the filter.
   */
  public override suspend fun countLessonsByNumber(lessonNumber: Int, language: String): Int {
    // COUNT(*) returns exactly one row, 0 when nothing matches.
    val _sql: String = "SELECT COUNT(*) FROM lessons WHERE lessonNumber = ? AND language = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, lessonNumber.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, language)
        val _result: Int
        // Reads the count from column 0. The else branch gives 0 if no row is returned.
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

  /**
   * Returns one lesson for the given idEs, number and language with its days, or null. LIMIT 1
   * means the first pass collects at most one id.
   */
  public override suspend fun getLessonByNumberAndLanguage(
    lessonNumber: Int,
    language: String,
    idEs: Long,
  ): LessonWithDays? {
    // This SQL differs from getLessonByNumber's query by LIMIT 1, which caps the day lookup to a
    // single lesson.
    val _sql: String = "SELECT * FROM lessons WHERE idEs = ? AND lessonNumber = ? AND language = ? LIMIT 1"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // idEs is bound first even though the method takes it last.
        _stmt.bindLong(_argIndex, idEs)
        _argIndex = 2
        _stmt.bindLong(_argIndex, lessonNumber.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, language)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lessonNumber")
        val _columnIndexOfLessonType: Int = getColumnIndexOrThrow(_stmt, "lessonType")
        val _columnIndexOfQuarter: Int = getColumnIndexOrThrow(_stmt, "quarter")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfVerse: Int = getColumnIndexOrThrow(_stmt, "verse")
        val _columnIndexOfLocalVersionCode: Int = getColumnIndexOrThrow(_stmt, "localVersionCode")
        val _columnIndexOfRemoteVersionCode: Int = getColumnIndexOrThrow(_stmt, "remoteVersionCode")
        val _columnIndexOfWeekDate: Int = getColumnIndexOrThrow(_stmt, "weekDate")
        val _columnIndexOfWeekOfYear: Int = getColumnIndexOrThrow(_stmt, "weekOfYear")
        val _collectionLessonDays: LongSparseArray<MutableList<LessonDayEntity>> = LongSparseArray<MutableList<LessonDayEntity>>()
        // Collects at most one key, because of LIMIT 1.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionLessonDays.containsKey(_key)) {
            _collectionLessonDays.put(_key, mutableListOf())
          }
        }
        // Rewinds the statement so the single row can be stepped again for mapping.
        _stmt.reset()
        __fetchRelationshiplessonDaysAsasdEsaDataLocalEntityLessonDayEntity(_connection, _collectionLessonDays)
        val _result: LessonWithDays?
        if (_stmt.step()) {
          val _tmpLesson: LessonEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpIdEs: Long
          _tmpIdEs = _stmt.getLong(_columnIndexOfIdEs)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpLessonNumber: Int
          _tmpLessonNumber = _stmt.getLong(_columnIndexOfLessonNumber).toInt()
          val _tmpLessonType: String
          _tmpLessonType = _stmt.getText(_columnIndexOfLessonType)
          val _tmpQuarter: String
          _tmpQuarter = _stmt.getText(_columnIndexOfQuarter)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpVerse: String
          _tmpVerse = _stmt.getText(_columnIndexOfVerse)
          val _tmpLocalVersionCode: Int
          _tmpLocalVersionCode = _stmt.getLong(_columnIndexOfLocalVersionCode).toInt()
          val _tmpRemoteVersionCode: Int
          _tmpRemoteVersionCode = _stmt.getLong(_columnIndexOfRemoteVersionCode).toInt()
          val _tmpWeekDate: String
          _tmpWeekDate = _stmt.getText(_columnIndexOfWeekDate)
          val _tmpWeekOfYear: Int?
          if (_stmt.isNull(_columnIndexOfWeekOfYear)) {
            _tmpWeekOfYear = null
          } else {
            _tmpWeekOfYear = _stmt.getLong(_columnIndexOfWeekOfYear).toInt()
          }
          _tmpLesson = LessonEntity(_tmpId,_tmpIdEs,_tmpLanguage,_tmpColor,_tmpLessonNumber,_tmpLessonType,_tmpQuarter,_tmpTitle,_tmpVerse,_tmpLocalVersionCode,_tmpRemoteVersionCode,_tmpWeekDate,_tmpWeekOfYear)
          val _tmpLessonDaysCollection: MutableList<LessonDayEntity>
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          _tmpLessonDaysCollection = _collectionLessonDays.get(_key_1) ?:
              error("Required value was null.")
          _result = LessonWithDays(_tmpLesson,_tmpLessonDaysCollection)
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
   * Returns the bare lesson row with no days. It uses the same SQL and binding as
   * getLessonEntityByNumber, only with the parameters in a different order.
   */
  public override suspend fun getLessonEntityByNumberAndLanguage(
    lessonNumber: Int,
    language: String,
    idEs: Long,
  ): LessonEntity? {
    val _sql: String = "SELECT * FROM lessons WHERE idEs = ? AND lessonNumber = ? AND language = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds in placeholder order: idEs, lessonNumber, language.
        _stmt.bindLong(_argIndex, idEs)
        _argIndex = 2
        _stmt.bindLong(_argIndex, lessonNumber.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, language)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lessonNumber")
        val _columnIndexOfLessonType: Int = getColumnIndexOrThrow(_stmt, "lessonType")
        val _columnIndexOfQuarter: Int = getColumnIndexOrThrow(_stmt, "quarter")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfVerse: Int = getColumnIndexOrThrow(_stmt, "verse")
        val _columnIndexOfLocalVersionCode: Int = getColumnIndexOrThrow(_stmt, "localVersionCode")
        val _columnIndexOfRemoteVersionCode: Int = getColumnIndexOrThrow(_stmt, "remoteVersionCode")
        val _columnIndexOfWeekDate: Int = getColumnIndexOrThrow(_stmt, "weekDate")
        val _columnIndexOfWeekOfYear: Int = getColumnIndexOrThrow(_stmt, "weekOfYear")
        val _result: LessonEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpIdEs: Long
          _tmpIdEs = _stmt.getLong(_columnIndexOfIdEs)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpLessonNumber: Int
          _tmpLessonNumber = _stmt.getLong(_columnIndexOfLessonNumber).toInt()
          val _tmpLessonType: String
          _tmpLessonType = _stmt.getText(_columnIndexOfLessonType)
          val _tmpQuarter: String
          _tmpQuarter = _stmt.getText(_columnIndexOfQuarter)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpVerse: String
          _tmpVerse = _stmt.getText(_columnIndexOfVerse)
          val _tmpLocalVersionCode: Int
          _tmpLocalVersionCode = _stmt.getLong(_columnIndexOfLocalVersionCode).toInt()
          val _tmpRemoteVersionCode: Int
          _tmpRemoteVersionCode = _stmt.getLong(_columnIndexOfRemoteVersionCode).toInt()
          val _tmpWeekDate: String
          _tmpWeekDate = _stmt.getText(_columnIndexOfWeekDate)
          val _tmpWeekOfYear: Int?
          if (_stmt.isNull(_columnIndexOfWeekOfYear)) {
            _tmpWeekOfYear = null
          } else {
            _tmpWeekOfYear = _stmt.getLong(_columnIndexOfWeekOfYear).toInt()
          }
          _result = LessonEntity(_tmpId,_tmpIdEs,_tmpLanguage,_tmpColor,_tmpLessonNumber,_tmpLessonType,_tmpQuarter,_tmpTitle,_tmpVerse,_tmpLocalVersionCode,_tmpRemoteVersionCode,_tmpWeekDate,_tmpWeekOfYear)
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
   * Returns every lesson for one idEs and language, sorted by lessonNumber, each with its days.
   */
  public override suspend fun getLessonsByIdEs(idEs: Long, language: String): List<LessonWithDays> {
    val _sql: String = "SELECT * FROM lessons WHERE idEs = ? AND language = ? ORDER BY lessonNumber"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // idEs fills the first placeholder and language the second.
        _stmt.bindLong(_argIndex, idEs)
        _argIndex = 2
        _stmt.bindText(_argIndex, language)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lessonNumber")
        val _columnIndexOfLessonType: Int = getColumnIndexOrThrow(_stmt, "lessonType")
        val _columnIndexOfQuarter: Int = getColumnIndexOrThrow(_stmt, "quarter")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfVerse: Int = getColumnIndexOrThrow(_stmt, "verse")
        val _columnIndexOfLocalVersionCode: Int = getColumnIndexOrThrow(_stmt, "localVersionCode")
        val _columnIndexOfRemoteVersionCode: Int = getColumnIndexOrThrow(_stmt, "remoteVersionCode")
        val _columnIndexOfWeekDate: Int = getColumnIndexOrThrow(_stmt, "weekDate")
        val _columnIndexOfWeekOfYear: Int = getColumnIndexOrThrow(_stmt, "weekOfYear")
        val _collectionLessonDays: LongSparseArray<MutableList<LessonDayEntity>> = LongSparseArray<MutableList<LessonDayEntity>>()
        // The first pass collects the ids for the single batched day lookup.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionLessonDays.containsKey(_key)) {
            _collectionLessonDays.put(_key, mutableListOf())
          }
        }
        // Rewinds the statement so the mapping pass rereads the same sorted rows.
        _stmt.reset()
        __fetchRelationshiplessonDaysAsasdEsaDataLocalEntityLessonDayEntity(_connection, _collectionLessonDays)
        val _result: MutableList<LessonWithDays> = mutableListOf()
        // Builds the results in lessonNumber order.
        while (_stmt.step()) {
          val _item: LessonWithDays
          val _tmpLesson: LessonEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpIdEs: Long
          _tmpIdEs = _stmt.getLong(_columnIndexOfIdEs)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpLessonNumber: Int
          _tmpLessonNumber = _stmt.getLong(_columnIndexOfLessonNumber).toInt()
          val _tmpLessonType: String
          _tmpLessonType = _stmt.getText(_columnIndexOfLessonType)
          val _tmpQuarter: String
          _tmpQuarter = _stmt.getText(_columnIndexOfQuarter)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpVerse: String
          _tmpVerse = _stmt.getText(_columnIndexOfVerse)
          val _tmpLocalVersionCode: Int
          _tmpLocalVersionCode = _stmt.getLong(_columnIndexOfLocalVersionCode).toInt()
          val _tmpRemoteVersionCode: Int
          _tmpRemoteVersionCode = _stmt.getLong(_columnIndexOfRemoteVersionCode).toInt()
          val _tmpWeekDate: String
          _tmpWeekDate = _stmt.getText(_columnIndexOfWeekDate)
          val _tmpWeekOfYear: Int?
          if (_stmt.isNull(_columnIndexOfWeekOfYear)) {
            _tmpWeekOfYear = null
          } else {
            _tmpWeekOfYear = _stmt.getLong(_columnIndexOfWeekOfYear).toInt()
          }
          _tmpLesson = LessonEntity(_tmpId,_tmpIdEs,_tmpLanguage,_tmpColor,_tmpLessonNumber,_tmpLessonType,_tmpQuarter,_tmpTitle,_tmpVerse,_tmpLocalVersionCode,_tmpRemoteVersionCode,_tmpWeekDate,_tmpWeekOfYear)
          val _tmpLessonDaysCollection: MutableList<LessonDayEntity>
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          _tmpLessonDaysCollection = _collectionLessonDays.get(_key_1) ?:
              error("Required value was null.")
          _item = LessonWithDays(_tmpLesson,_tmpLessonDaysCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every verse of one day in one transaction. Zero matching rows is not an error.
   */
  public override suspend fun deleteVersesByDayId(lessonDayId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM verses WHERE lessonDayId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, lessonDayId)
      // One step runs the DELETE. It returns no rows, so its result is ignored.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets localVersionCode on the lessons matching idEs, number and language. If none match,
   * nothing changes and no error is raised.
   */
  public override suspend fun updateLocalVersionCode(
    lessonNumber: Int,
    language: String,
    versionCode: Int,
    idEs: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE lessons SET localVersionCode = ? WHERE idEs = ? AND lessonNumber = ? AND language = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The new value goes to the SET placeholder at position 1. The three WHERE arguments follow
      // at positions 2–4.
      _stmt.bindLong(_argIndex, versionCode.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, idEs)
      _argIndex = 3
      _stmt.bindLong(_argIndex, lessonNumber.toLong())
      _argIndex = 4
      _stmt.bindText(_argIndex, language)
      // One step runs the UPDATE. The number of changed rows is not returned.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each list in _map with the lesson_days rows whose idLesson equals its key. It adds to
   * the lists the caller passed in, so they must already exist, and it returns nothing.
   */
  private fun __fetchRelationshiplessonDaysAsasdEsaDataLocalEntityLessonDayEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<LessonDayEntity>>) {
    // With no keys there is nothing to fetch, and an empty IN () would not be valid SQL.
    if (_map.isEmpty()) {
      return
    }
    // More than 999 keys are split into batches of at most 999, and the method runs itself on each
    // batch. For example, 2500 keys run as batches of 999, 999 and 502, which keeps each query
    // within 999 bound parameters.
    if (_map.size() > 999) {
      // The true flag marks a relation whose values are collections, and each batch adds days to
      // the list objects that _map holds.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshiplessonDaysAsasdEsaDataLocalEntityLessonDayEntity(_connection, _tmpMap)
      }
      return
    }
    // Builds the SQL at run time because the number of placeholders equals the number of keys.
    val _stringBuilder: StringBuilder = StringBuilder()
    // The columns are listed explicitly, so their positions are fixed at 0–8 and the indices below
    // need no lookup by name.
    _stringBuilder.append("SELECT `id`,`idDay`,`idLesson`,`date`,`dayTitle`,`lessonText`,`language`,`versionCode`,`lastUpdated` FROM `lesson_days` WHERE `idLesson` IN (")
    val _inputSize: Int = _map.size()
    // Adds one comma-separated ? for each key. For example, 3 keys give "?,?,?".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Binds the keys in the map's key order, which is ascending for LongSparseArray. Positions
    // start at 1.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // The statement is prepared before this try, and the finally block closes it on every path,
    // including the early return.
    try {
      // Finds the idLesson column by name to get the grouping key of each row.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "idLesson")
      // If the column is missing, the method returns and leaves every list as it was.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indices follow the SELECT column order above. Reordering that list requires
      // changing them too.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfIdDay: Int = 1
      val _columnIndexOfIdLesson: Int = 2
      val _columnIndexOfDate: Int = 3
      val _columnIndexOfDayTitle: Int = 4
      val _columnIndexOfLessonText: Int = 5
      val _columnIndexOfLanguage: Int = 6
      val _columnIndexOfVersionCode: Int = 7
      val _columnIndexOfLastUpdated: Int = 8
      // Reads every day row returned for the bound keys.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Finds the list for this row's lesson. The IN filter means each row's key is normally
        // present.
        val _tmpRelation: MutableList<LessonDayEntity>? = _map[_tmpKey]
        // A row whose key has no list is skipped rather than raising an error.
        if (_tmpRelation != null) {
          val _item_1: LessonDayEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpIdDay: Long
          _tmpIdDay = _stmt.getLong(_columnIndexOfIdDay)
          val _tmpIdLesson: Long
          _tmpIdLesson = _stmt.getLong(_columnIndexOfIdLesson)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpDayTitle: String
          _tmpDayTitle = _stmt.getText(_columnIndexOfDayTitle)
          val _tmpLessonText: String
          _tmpLessonText = _stmt.getText(_columnIndexOfLessonText)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpVersionCode: Int
          _tmpVersionCode = _stmt.getLong(_columnIndexOfVersionCode).toInt()
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          _item_1 = LessonDayEntity(_tmpId,_tmpIdDay,_tmpIdLesson,_tmpDate,_tmpDayTitle,_tmpLessonText,_tmpLanguage,_tmpVersionCode,_tmpLastUpdated)
          // Adds the day to its lesson's list in the order SQLite returns the rows. The SQL has no
          // ORDER BY, so the order within a list is not defined.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Lists the type converters the database needs for this object. All columns map to Long, Int or
   * String, so the list is empty.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
