/*
 * Stores and reads lessons, their days and the verses of each day through Room on SQLite. The
 * constructor builds three INSERT OR REPLACE adapters and three UPDATE OR ABORT adapters keyed on
 * id, and each write method hands one of them a connection from performSuspending. Reads prepare
 * SQL, bind arguments and map columns into entities by name. The two relation reads step the
 * lesson rows once to collect lesson ids, load the matching egw_lesson_days rows with one IN query
 * per batch, then rewind and build EgwLessonWithDays. insertEgwLessonData runs the interface's own
 * body for that method inside a single transaction.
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
import asd.esa.data.local.entity.EgwLessonDayEntity
import asd.esa.data.local.entity.EgwLessonEntity
import asd.esa.data.local.entity.EgwLessonVerseEntity
import asd.esa.data.local.entity.EgwLessonWithDays
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EgwLessonDao_Impl(
  __db: RoomDatabase,
) : EgwLessonDao {
  /**
   * Database that every method borrows a connection from; it is assigned once in init and never
   * replaced.
   */
  private val __db: RoomDatabase

  /**
   * Adapters are built once in init and reused by every call, so their SQL and binding order stay
   * fixed for the life of this object.
   */
  private val __insertAdapterOfEgwLessonEntity: EntityInsertAdapter<EgwLessonEntity>

  private val __insertAdapterOfEgwLessonDayEntity: EntityInsertAdapter<EgwLessonDayEntity>

  private val __insertAdapterOfEgwLessonVerseEntity: EntityInsertAdapter<EgwLessonVerseEntity>

  /**
   * Update adapters key on `id`, so an entity whose id matches no row changes nothing.
   */
  private val __updateAdapterOfEgwLessonEntity: EntityDeleteOrUpdateAdapter<EgwLessonEntity>

  private val __updateAdapterOfEgwLessonDayEntity: EntityDeleteOrUpdateAdapter<EgwLessonDayEntity>

  private val __updateAdapterOfEgwLessonVerseEntity: EntityDeleteOrUpdateAdapter<EgwLessonVerseEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfEgwLessonEntity = object : EntityInsertAdapter<EgwLessonEntity>() {
      // With OR REPLACE, a conflicting row, such as one with the same id, is removed and the new
      // row is written in its place rather than raising an error. Column order here must match the
      // bind indices 1 to 13 below.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `egw_lessons` (`id`,`idEs`,`language`,`color`,`lessonNumber`,`lessonType`,`quarter`,`title`,`verse`,`versionCode`,`weekDate`,`weekOfYear`,`finalDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EgwLessonEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.idEs)
        statement.bindText(3, entity.language)
        statement.bindText(4, entity.color)
        // lessonNumber is an Int that is stored as a 64-bit integer; the read paths narrow it back
        // with toInt().
        statement.bindLong(5, entity.lessonNumber.toLong())
        statement.bindText(6, entity.lessonType)
        statement.bindText(7, entity.quarter)
        statement.bindText(8, entity.title)
        statement.bindText(9, entity.verse)
        statement.bindLong(10, entity.versionCode.toLong())
        statement.bindText(11, entity.weekDate)
        // weekOfYear is the only nullable lesson column; it is bound as SQL NULL so that the
        // isNull check on read turns it back into null.
        val _tmpWeekOfYear: Int? = entity.weekOfYear
        if (_tmpWeekOfYear == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpWeekOfYear.toLong())
        }
        statement.bindText(13, entity.finalDate)
      }
    }
    this.__insertAdapterOfEgwLessonDayEntity = object : EntityInsertAdapter<EgwLessonDayEntity>() {
      // Eight columns bound in the order listed; idLesson is the column that the relation fetch
      // later matches against lesson ids.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `egw_lesson_days` (`id`,`idDay`,`idLesson`,`date`,`day`,`dayTitle`,`content`,`quarterCode`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EgwLessonDayEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.idDay)
        statement.bindLong(3, entity.idLesson)
        statement.bindText(4, entity.date)
        statement.bindText(5, entity.day)
        statement.bindText(6, entity.dayTitle)
        statement.bindText(7, entity.content)
        statement.bindText(8, entity.quarterCode)
      }
    }
    this.__insertAdapterOfEgwLessonVerseEntity = object :
        EntityInsertAdapter<EgwLessonVerseEntity>() {
      // lessonDayId is bound as a plain number; nothing in these adapters checks that the day
      // exists.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `egw_lesson_verses` (`id`,`verse`,`verseText`,`lessonDayId`,`language`,`versionCode`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EgwLessonVerseEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.verse)
        statement.bindText(3, entity.verseText)
        statement.bindLong(4, entity.lessonDayId)
        statement.bindText(5, entity.language)
        statement.bindLong(6, entity.versionCode.toLong())
      }
    }
    this.__updateAdapterOfEgwLessonEntity = object : EntityDeleteOrUpdateAdapter<EgwLessonEntity>() {
      // OR ABORT makes a constraint conflict fail this one statement with an error instead of
      // replacing rows. `id` is both set and used as the WHERE key, so an update can never move a
      // row to a different id.
      protected override fun createQuery(): String = "UPDATE OR ABORT `egw_lessons` SET `id` = ?,`idEs` = ?,`language` = ?,`color` = ?,`lessonNumber` = ?,`lessonType` = ?,`quarter` = ?,`title` = ?,`verse` = ?,`versionCode` = ?,`weekDate` = ?,`weekOfYear` = ?,`finalDate` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EgwLessonEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.idEs)
        statement.bindText(3, entity.language)
        statement.bindText(4, entity.color)
        statement.bindLong(5, entity.lessonNumber.toLong())
        statement.bindText(6, entity.lessonType)
        statement.bindText(7, entity.quarter)
        statement.bindText(8, entity.title)
        statement.bindText(9, entity.verse)
        statement.bindLong(10, entity.versionCode.toLong())
        statement.bindText(11, entity.weekDate)
        val _tmpWeekOfYear: Int? = entity.weekOfYear
        if (_tmpWeekOfYear == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpWeekOfYear.toLong())
        }
        statement.bindText(13, entity.finalDate)
        // Placeholder 14 is the WHERE key; it receives the same id as placeholder 1.
        statement.bindLong(14, entity.id)
      }
    }
    this.__updateAdapterOfEgwLessonDayEntity = object :
        EntityDeleteOrUpdateAdapter<EgwLessonDayEntity>() {
      // Placeholder 9 is the WHERE key and takes the entity's own id again.
      protected override fun createQuery(): String = "UPDATE OR ABORT `egw_lesson_days` SET `id` = ?,`idDay` = ?,`idLesson` = ?,`date` = ?,`day` = ?,`dayTitle` = ?,`content` = ?,`quarterCode` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EgwLessonDayEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.idDay)
        statement.bindLong(3, entity.idLesson)
        statement.bindText(4, entity.date)
        statement.bindText(5, entity.day)
        statement.bindText(6, entity.dayTitle)
        statement.bindText(7, entity.content)
        statement.bindText(8, entity.quarterCode)
        statement.bindLong(9, entity.id)
      }
    }
    this.__updateAdapterOfEgwLessonVerseEntity = object :
        EntityDeleteOrUpdateAdapter<EgwLessonVerseEntity>() {
      // Placeholder 7 is the WHERE key and takes the entity's own id again.
      protected override fun createQuery(): String = "UPDATE OR ABORT `egw_lesson_verses` SET `id` = ?,`verse` = ?,`verseText` = ?,`lessonDayId` = ?,`language` = ?,`versionCode` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EgwLessonVerseEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.verse)
        statement.bindText(3, entity.verseText)
        statement.bindLong(4, entity.lessonDayId)
        statement.bindText(5, entity.language)
        statement.bindLong(6, entity.versionCode.toLong())
        statement.bindLong(7, entity.id)
      }
    }
  }

  /**
   * The second flag false marks a write and the third true asks for a transaction, so the single
   * insert commits as one unit.
   */
  public override suspend fun insertStudyLesson(lesson: EgwLessonEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEgwLessonEntity.insert(_connection, lesson)
  }

  /**
   * The whole list is inserted under one connection and one transaction; an empty list runs no
   * inserts.
   */
  public override suspend fun insertStudyItems(items: List<EgwLessonDayEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEgwLessonDayEntity.insert(_connection, items)
  }

  public override suspend fun insertStudyVerses(verses: List<EgwLessonVerseEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEgwLessonVerseEntity.insert(_connection, verses)
  }

  /**
   * handle() runs the UPDATE for this one entity; a lesson whose id has no row leaves the table
   * unchanged and raises no error.
   */
  public override suspend fun updateStudyLesson(lesson: EgwLessonEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfEgwLessonEntity.handle(_connection, lesson)
  }

  public override suspend fun updateStudyDay(day: EgwLessonDayEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfEgwLessonDayEntity.handle(_connection, day)
  }

  public override suspend fun updateStudyVerse(verse: EgwLessonVerseEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfEgwLessonVerseEntity.handle(_connection, verse)
  }

  /**
   * Runs the interface's own insertEgwLessonData body inside one transaction, so whatever writes
   * that body makes through this DAO commit together or roll back together if one fails.
   */
  public override suspend fun insertEgwLessonData(
    lesson: EgwLessonEntity,
    days: List<EgwLessonDayEntity>,
    verses: List<EgwLessonVerseEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    super@EgwLessonDao_Impl.insertEgwLessonData(lesson, days, verses)
  }

  /**
   * Returns null when no lesson has this id; otherwise it returns the lesson with all of its
   * egw_lesson_days rows.
   */
  public override suspend fun getStudyLessonWithItems(lessonId: Long): EgwLessonWithDays? {
    val _sql: String = "SELECT * FROM egw_lessons WHERE id = ?"
    // The third flag true runs both the lesson query and the day query in one transaction, so both
    // read the same data.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, lessonId)
        // Indices are looked up by name because the query uses SELECT *; a missing column throws
        // here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lessonNumber")
        val _columnIndexOfLessonType: Int = getColumnIndexOrThrow(_stmt, "lessonType")
        val _columnIndexOfQuarter: Int = getColumnIndexOrThrow(_stmt, "quarter")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfVerse: Int = getColumnIndexOrThrow(_stmt, "verse")
        val _columnIndexOfVersionCode: Int = getColumnIndexOrThrow(_stmt, "versionCode")
        val _columnIndexOfWeekDate: Int = getColumnIndexOrThrow(_stmt, "weekDate")
        val _columnIndexOfWeekOfYear: Int = getColumnIndexOrThrow(_stmt, "weekOfYear")
        val _columnIndexOfFinalDate: Int = getColumnIndexOrThrow(_stmt, "finalDate")
        // Maps each lesson id to the list that the relation fetch fills; every key starts with an
        // empty list.
        val _collectionDays: LongSparseArray<MutableList<EgwLessonDayEntity>> = LongSparseArray()
        // The first pass only gathers ids. A lesson id that shows up twice gets a single entry
        // because of the containsKey check.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionDays.containsKey(_tmpKey)) {
            _collectionDays.put(_tmpKey, mutableListOf())
          }
        }
        // reset() rewinds the statement so the next step() reads the first lesson row again; the
        // bound lessonId stays in place.
        _stmt.reset()
        // Must run before the second pass, because the lists placed in the result are the same
        // objects this call appends to.
        __fetchRelationshipegwLessonDaysAsasdEsaDataLocalEntityEgwLessonDayEntity(_connection,
            _collectionDays)
        // Only the first row is turned into the result. A lesson with no days still gets a
        // non-null, empty list.
        val _result: EgwLessonWithDays?
        if (_stmt.step()) {
          val _tmpLesson: EgwLessonEntity
          _tmpLesson = EgwLessonEntity(_stmt.getLong(_columnIndexOfId),
              _stmt.getLong(_columnIndexOfIdEs), _stmt.getText(_columnIndexOfLanguage),
              _stmt.getText(_columnIndexOfColor), _stmt.getLong(_columnIndexOfLessonNumber).toInt(),
              _stmt.getText(_columnIndexOfLessonType), _stmt.getText(_columnIndexOfQuarter),
              _stmt.getText(_columnIndexOfTitle), _stmt.getText(_columnIndexOfVerse),
              _stmt.getLong(_columnIndexOfVersionCode).toInt(),
              _stmt.getText(_columnIndexOfWeekDate), if (_stmt.isNull(_columnIndexOfWeekOfYear))
              null else _stmt.getLong(_columnIndexOfWeekOfYear).toInt(),
              _stmt.getText(_columnIndexOfFinalDate))
          val _tmpDaysCollection: MutableList<EgwLessonDayEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // The key was added during the first pass from this same row, so the lookup cannot miss
          // and checkNotNull only guards that rule.
          _tmpDaysCollection = checkNotNull(_collectionDays.get(_tmpKey_1))
          _result = EgwLessonWithDays(_tmpLesson, _tmpDaysCollection)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getStudyLessonWithItemsByNumber(lessonNumber: Int, idEs: Long):
      EgwLessonWithDays? {
    // Several lessons can match lessonNumber and idEs. Day lists are fetched for all of them, but
    // only the first row stepped is returned.
    val _sql: String = "SELECT * FROM egw_lessons WHERE lessonNumber = ? AND idEs = ?"
    // Read-only and run in a transaction for the same reason as getStudyLessonWithItems, keeping
    // the lesson and day reads consistent.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, lessonNumber.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, idEs)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lessonNumber")
        val _columnIndexOfLessonType: Int = getColumnIndexOrThrow(_stmt, "lessonType")
        val _columnIndexOfQuarter: Int = getColumnIndexOrThrow(_stmt, "quarter")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfVerse: Int = getColumnIndexOrThrow(_stmt, "verse")
        val _columnIndexOfVersionCode: Int = getColumnIndexOrThrow(_stmt, "versionCode")
        val _columnIndexOfWeekDate: Int = getColumnIndexOrThrow(_stmt, "weekDate")
        val _columnIndexOfWeekOfYear: Int = getColumnIndexOrThrow(_stmt, "weekOfYear")
        val _columnIndexOfFinalDate: Int = getColumnIndexOrThrow(_stmt, "finalDate")
        val _collectionDays: LongSparseArray<MutableList<EgwLessonDayEntity>> = LongSparseArray()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionDays.containsKey(_tmpKey)) {
            _collectionDays.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipegwLessonDaysAsasdEsaDataLocalEntityEgwLessonDayEntity(_connection,
            _collectionDays)
        // null when no lesson matches the pair; the day fetch was skipped in that case because the
        // id map was empty.
        val _result: EgwLessonWithDays?
        if (_stmt.step()) {
          val _tmpLesson: EgwLessonEntity
          _tmpLesson = EgwLessonEntity(_stmt.getLong(_columnIndexOfId),
              _stmt.getLong(_columnIndexOfIdEs), _stmt.getText(_columnIndexOfLanguage),
              _stmt.getText(_columnIndexOfColor), _stmt.getLong(_columnIndexOfLessonNumber).toInt(),
              _stmt.getText(_columnIndexOfLessonType), _stmt.getText(_columnIndexOfQuarter),
              _stmt.getText(_columnIndexOfTitle), _stmt.getText(_columnIndexOfVerse),
              _stmt.getLong(_columnIndexOfVersionCode).toInt(),
              _stmt.getText(_columnIndexOfWeekDate), if (_stmt.isNull(_columnIndexOfWeekOfYear))
              null else _stmt.getLong(_columnIndexOfWeekOfYear).toInt(),
              _stmt.getText(_columnIndexOfFinalDate))
          val _tmpDaysCollection: MutableList<EgwLessonDayEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpDaysCollection = checkNotNull(_collectionDays.get(_tmpKey_1))
          _result = EgwLessonWithDays(_tmpLesson, _tmpDaysCollection)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getStudyLessonsByLanguageAndQuarter(language: String, quarter: String):
      List<EgwLessonEntity> {
    // Returns plain lesson rows with no days attached; an empty list means nothing matched.
    val _sql: String = "SELECT * FROM egw_lessons WHERE language = ? AND quarter = ?"
    // The third flag false skips the transaction, since only one query runs.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, language)
        _argIndex = 2
        _stmt.bindText(_argIndex, quarter)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lessonNumber")
        val _columnIndexOfLessonType: Int = getColumnIndexOrThrow(_stmt, "lessonType")
        val _columnIndexOfQuarter: Int = getColumnIndexOrThrow(_stmt, "quarter")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfVerse: Int = getColumnIndexOrThrow(_stmt, "verse")
        val _columnIndexOfVersionCode: Int = getColumnIndexOrThrow(_stmt, "versionCode")
        val _columnIndexOfWeekDate: Int = getColumnIndexOrThrow(_stmt, "weekDate")
        val _columnIndexOfWeekOfYear: Int = getColumnIndexOrThrow(_stmt, "weekOfYear")
        val _columnIndexOfFinalDate: Int = getColumnIndexOrThrow(_stmt, "finalDate")
        // Rows are added in the order SQLite returns them; the query has no ORDER BY.
        val _result: MutableList<EgwLessonEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EgwLessonEntity
          _item = EgwLessonEntity(_stmt.getLong(_columnIndexOfId), _stmt.getLong(_columnIndexOfIdEs),
              _stmt.getText(_columnIndexOfLanguage), _stmt.getText(_columnIndexOfColor),
              _stmt.getLong(_columnIndexOfLessonNumber).toInt(),
              _stmt.getText(_columnIndexOfLessonType), _stmt.getText(_columnIndexOfQuarter),
              _stmt.getText(_columnIndexOfTitle), _stmt.getText(_columnIndexOfVerse),
              _stmt.getLong(_columnIndexOfVersionCode).toInt(),
              _stmt.getText(_columnIndexOfWeekDate), if (_stmt.isNull(_columnIndexOfWeekOfYear))
              null else _stmt.getLong(_columnIndexOfWeekOfYear).toInt(),
              _stmt.getText(_columnIndexOfFinalDate))
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getStudyLessonsByIdEs(idEs: Long, language: String):
      List<EgwLessonEntity> {
    // Matches on idEs and language together; lessons with the same idEs in other languages are
    // left out.
    val _sql: String = "SELECT * FROM egw_lessons WHERE idEs = ? AND language = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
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
        val _columnIndexOfVersionCode: Int = getColumnIndexOrThrow(_stmt, "versionCode")
        val _columnIndexOfWeekDate: Int = getColumnIndexOrThrow(_stmt, "weekDate")
        val _columnIndexOfWeekOfYear: Int = getColumnIndexOrThrow(_stmt, "weekOfYear")
        val _columnIndexOfFinalDate: Int = getColumnIndexOrThrow(_stmt, "finalDate")
        val _result: MutableList<EgwLessonEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EgwLessonEntity
          _item = EgwLessonEntity(_stmt.getLong(_columnIndexOfId), _stmt.getLong(_columnIndexOfIdEs),
              _stmt.getText(_columnIndexOfLanguage), _stmt.getText(_columnIndexOfColor),
              _stmt.getLong(_columnIndexOfLessonNumber).toInt(),
              _stmt.getText(_columnIndexOfLessonType), _stmt.getText(_columnIndexOfQuarter),
              _stmt.getText(_columnIndexOfTitle), _stmt.getText(_columnIndexOfVerse),
              _stmt.getLong(_columnIndexOfVersionCode).toInt(),
              _stmt.getText(_columnIndexOfWeekDate), if (_stmt.isNull(_columnIndexOfWeekOfYear))
              null else _stmt.getLong(_columnIndexOfWeekOfYear).toInt(),
              _stmt.getText(_columnIndexOfFinalDate))
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun isLessonCached(lessonNumber: Int, idEs: Long): Boolean {
    // EXISTS always yields exactly one row holding 0 or 1, so the else branch below is only a
    // fallback.
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM egw_lessons WHERE lessonNumber = ? AND idEs = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, lessonNumber.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, idEs)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          // Any nonzero value counts as cached; for example 1 gives true and 0 gives false.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getLessonVersionCode(lessonNumber: Int, idEs: Long): Long? {
    // LIMIT 1 keeps one row when several lessons share lessonNumber and idEs; without an ORDER BY,
    // SQLite picks which one.
    val _sql: String = "SELECT versionCode FROM egw_lessons WHERE lessonNumber = ? AND idEs = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, lessonNumber.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, idEs)
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
        } else {
          // No matching lesson also yields null, so callers cannot tell a missing lesson from a
          // NULL versionCode.
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getLocalVersionCode(lessonNumber: Int, idEs: Long): Long? {
    // Same SQL and mapping as getLessonVersionCode, so both methods return the same value for the
    // same arguments.
    val _sql: String = "SELECT versionCode FROM egw_lessons WHERE lessonNumber = ? AND idEs = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, lessonNumber.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, idEs)
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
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
   * Sets versionCode on every row matching lessonNumber and idEs; if no row matches, nothing
   * changes and no error is raised.
   */
  public override suspend fun updateLocalVersionCode(
    lessonNumber: Int,
    idEs: Long,
    versionCode: Long,
  ): Unit {
    // versionCode is bound first because its placeholder comes before the WHERE placeholders.
    val _sql: String = "UPDATE egw_lessons SET versionCode = ? WHERE lessonNumber = ? AND idEs = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, versionCode)
        _argIndex = 2
        _stmt.bindLong(_argIndex, lessonNumber.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, idEs)
        // One step() runs the UPDATE; the statement returns no rows, so the result is not read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private
      /**
       * Fills each list in _map with the egw_lesson_days rows whose idLesson equals that list's
       * key. The lists are changed in place and nothing is returned.
       */
      fun __fetchRelationshipegwLessonDaysAsasdEsaDataLocalEntityEgwLessonDayEntity(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<EgwLessonDayEntity>>) {
    // An empty map means no lessons matched, so no query is sent and nothing is prepared.
    if (_map.isEmpty()) {
      return
    }
    // Above 999 keys the map is split by recursiveFetchLongSparseArray. Each smaller map comes
    // back into this method, so one IN list never carries more than 999 bound parameters.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipegwLessonDaysAsasdEsaDataLocalEntityEgwLessonDayEntity(_connection,_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The columns are listed by name so the fixed indices set further down match this order.
    _stringBuilder.append("SELECT `id`,`idDay`,`idLesson`,`date`,`day`,`dayTitle`,`content`,`quarterCode` FROM `egw_lesson_days` WHERE `idLesson` IN (")
    val _inputSize: Int = _map.size()
    // Adds one "?" per key separated by commas; for three keys the clause becomes IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound to placeholders 1 to n in the map's own key order; a LongSparseArray holds
    // each key once, so no id is bound twice.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 rather than throwing; in that case the lists stay empty and the
      // finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "idLesson")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed indices are used because the SELECT above names its columns in this exact order,
      // from id at 0 to quarterCode at 7.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfIdDay: Int = 1
      val _columnIndexOfIdLesson: Int = 2
      val _columnIndexOfDate: Int = 3
      val _columnIndexOfDay: Int = 4
      val _columnIndexOfDayTitle: Int = 5
      val _columnIndexOfContent: Int = 6
      val _columnIndexOfQuarterCode: Int = 7
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // A row whose idLesson is not a key is ignored; with the IN filter, each row should match
        // a key of the current map.
        val _tmpRelation: MutableList<EgwLessonDayEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: EgwLessonDayEntity
          _item_1 = EgwLessonDayEntity(_stmt.getLong(_columnIndexOfId), _stmt.getLong(_columnIndexOfIdDay),
              _stmt.getLong(_columnIndexOfIdLesson), _stmt.getText(_columnIndexOfDate),
              _stmt.getText(_columnIndexOfDay), _stmt.getText(_columnIndexOfDayTitle),
              _stmt.getText(_columnIndexOfContent), _stmt.getText(_columnIndexOfQuarterCode))
          // Days are appended in the order SQLite returns them, which this query does not fix
          // because it has no ORDER BY.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because every column maps straight to Long, Int or String, so no type converters are
     * needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
