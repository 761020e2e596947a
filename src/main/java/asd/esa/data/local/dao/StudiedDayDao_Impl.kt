package asd.esa.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import asd.esa.data.converter.Converters
import asd.esa.data.local.entity.StudiedDayEntity
import asd.esa.data.local.entity.SyncStatus

import javax.annotation.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class StudiedDayDao_Impl(
  __db: RoomDatabase,
) : StudiedDayDao {
  private val __db: RoomDatabase

  private val __converters: Converters = Converters()

  private val __insertAdapterOfStudiedDayEntity: EntityInsertAdapter<StudiedDayEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfStudiedDayEntity = object : EntityInsertAdapter<StudiedDayEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `studied_days` (`id`,`lessonNumber`,`idEs`,`lessonDayId`,`isStudied`,`studiedDate`,`userId`,`lastUpdated`,`studyStatus`,`scheduledDate`,`daysDifference`,`syncStatus`,`lastSyncedAt`,`serverId`,`syncRetryCount`,`lastSyncError`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StudiedDayEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.lessonNumber.toLong())
        statement.bindLong(3, entity.idEs)
        statement.bindLong(4, entity.lessonDayId)
        val _tmp: Int = if (entity.isStudied) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmpStudiedDate: Long? = entity.studiedDate
        if (_tmpStudiedDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpStudiedDate)
        }
        val _tmpUserId: String? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpUserId)
        }
        statement.bindLong(8, entity.lastUpdated)
        val _tmpStudyStatus: String? = entity.studyStatus
        if (_tmpStudyStatus == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpStudyStatus)
        }
        val _tmpScheduledDate: String? = entity.scheduledDate
        if (_tmpScheduledDate == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpScheduledDate)
        }
        val _tmpDaysDifference: Int? = entity.daysDifference
        if (_tmpDaysDifference == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpDaysDifference.toLong())
        }
        val _tmpSyncStatusText: String? = __converters.fromSyncStatus(entity.syncStatus)
        if (_tmpSyncStatusText == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpSyncStatusText)
        }
        val _tmpLastSyncedAt: Long? = entity.lastSyncedAt
        if (_tmpLastSyncedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpLastSyncedAt)
        }
        val _tmpServerId: String? = entity.serverId
        if (_tmpServerId == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpServerId)
        }
        statement.bindLong(15, entity.syncRetryCount.toLong())
        val _tmpLastSyncError: String? = entity.lastSyncError
        if (_tmpLastSyncError == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpLastSyncError)
        }
      }
    }
  }

  public override suspend fun insert(studiedDay: StudiedDayEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStudiedDayEntity.insertAndReturnId(_connection, studiedDay)
  }

  public override suspend fun update(studiedDay: StudiedDayEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStudiedDayEntity.insertAndReturnId(_connection, studiedDay)
  }

  public override suspend fun getStudiedDayByLessonDayId(
    lessonNumber: Int,
    idEs: Long,
    lessonDayId: Long,
  ): StudiedDayEntity? {
    val _sql: String = "SELECT * FROM studied_days WHERE lessonNumber = ? AND idEs = ? AND lessonDayId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, lessonNumber.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, idEs)
        _argIndex = 3
        _stmt.bindLong(_argIndex, lessonDayId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lessonNumber")
        val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
        val _columnIndexOfLessonDayId: Int = getColumnIndexOrThrow(_stmt, "lessonDayId")
        val _columnIndexOfIsStudied: Int = getColumnIndexOrThrow(_stmt, "isStudied")
        val _columnIndexOfStudiedDate: Int = getColumnIndexOrThrow(_stmt, "studiedDate")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfStudyStatus: Int = getColumnIndexOrThrow(_stmt, "studyStatus")
        val _columnIndexOfScheduledDate: Int = getColumnIndexOrThrow(_stmt, "scheduledDate")
        val _columnIndexOfDaysDifference: Int = getColumnIndexOrThrow(_stmt, "daysDifference")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfLastSyncedAt: Int = getColumnIndexOrThrow(_stmt, "lastSyncedAt")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfSyncRetryCount: Int = getColumnIndexOrThrow(_stmt, "syncRetryCount")
        val _columnIndexOfLastSyncError: Int = getColumnIndexOrThrow(_stmt, "lastSyncError")
        val _result: StudiedDayEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpLessonNumber: Int
          _tmpLessonNumber = _stmt.getLong(_columnIndexOfLessonNumber).toInt()
          val _tmpIdEs: Long
          _tmpIdEs = _stmt.getLong(_columnIndexOfIdEs)
          val _tmpLessonDayId: Long
          _tmpLessonDayId = _stmt.getLong(_columnIndexOfLessonDayId)
          val _tmpIsStudied: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsStudied).toInt()
          _tmpIsStudied = _tmp != 0
          val _tmpStudiedDate: Long?
          if (_stmt.isNull(_columnIndexOfStudiedDate)) {
            _tmpStudiedDate = null
          } else {
            _tmpStudiedDate = _stmt.getLong(_columnIndexOfStudiedDate)
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpStudyStatus: String?
          if (_stmt.isNull(_columnIndexOfStudyStatus)) {
            _tmpStudyStatus = null
          } else {
            _tmpStudyStatus = _stmt.getText(_columnIndexOfStudyStatus)
          }
          val _tmpScheduledDate: String?
          if (_stmt.isNull(_columnIndexOfScheduledDate)) {
            _tmpScheduledDate = null
          } else {
            _tmpScheduledDate = _stmt.getText(_columnIndexOfScheduledDate)
          }
          val _tmpDaysDifference: Int?
          if (_stmt.isNull(_columnIndexOfDaysDifference)) {
            _tmpDaysDifference = null
          } else {
            _tmpDaysDifference = _stmt.getLong(_columnIndexOfDaysDifference).toInt()
          }
          val _tmpSyncStatusText: String?
          if (_stmt.isNull(_columnIndexOfSyncStatus)) {
            _tmpSyncStatusText = null
          } else {
            _tmpSyncStatusText = _stmt.getText(_columnIndexOfSyncStatus)
          }
          val _tmpSyncStatus: SyncStatus? = __converters.toSyncStatus(_tmpSyncStatusText)
          if (_tmpSyncStatus == null) {
            error("Expected NON-NULL 'asd.esa.`data`.local.entity.SyncStatus', but it was NULL.")
          }
          val _tmpLastSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncedAt)) {
            _tmpLastSyncedAt = null
          } else {
            _tmpLastSyncedAt = _stmt.getLong(_columnIndexOfLastSyncedAt)
          }
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpSyncRetryCount: Int
          _tmpSyncRetryCount = _stmt.getLong(_columnIndexOfSyncRetryCount).toInt()
          val _tmpLastSyncError: String?
          if (_stmt.isNull(_columnIndexOfLastSyncError)) {
            _tmpLastSyncError = null
          } else {
            _tmpLastSyncError = _stmt.getText(_columnIndexOfLastSyncError)
          }
          _result = StudiedDayEntity(
            id = _tmpId,
            lessonNumber = _tmpLessonNumber,
            idEs = _tmpIdEs,
            lessonDayId = _tmpLessonDayId,
            isStudied = _tmpIsStudied,
            studiedDate = _tmpStudiedDate,
            userId = _tmpUserId,
            lastUpdated = _tmpLastUpdated,
            studyStatus = _tmpStudyStatus,
            scheduledDate = _tmpScheduledDate,
            daysDifference = _tmpDaysDifference,
            syncStatus = _tmpSyncStatus,
            lastSyncedAt = _tmpLastSyncedAt,
            serverId = _tmpServerId,
            syncRetryCount = _tmpSyncRetryCount,
            lastSyncError = _tmpLastSyncError,
          )
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getStudiedDaysForLesson(lessonNumber: Int, idEs: Long):
      List<StudiedDayEntity> {
    val _sql: String = "SELECT * FROM studied_days WHERE lessonNumber = ? AND idEs = ? AND isStudied = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, lessonNumber.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, idEs)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lessonNumber")
        val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
        val _columnIndexOfLessonDayId: Int = getColumnIndexOrThrow(_stmt, "lessonDayId")
        val _columnIndexOfIsStudied: Int = getColumnIndexOrThrow(_stmt, "isStudied")
        val _columnIndexOfStudiedDate: Int = getColumnIndexOrThrow(_stmt, "studiedDate")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfStudyStatus: Int = getColumnIndexOrThrow(_stmt, "studyStatus")
        val _columnIndexOfScheduledDate: Int = getColumnIndexOrThrow(_stmt, "scheduledDate")
        val _columnIndexOfDaysDifference: Int = getColumnIndexOrThrow(_stmt, "daysDifference")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfLastSyncedAt: Int = getColumnIndexOrThrow(_stmt, "lastSyncedAt")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfSyncRetryCount: Int = getColumnIndexOrThrow(_stmt, "syncRetryCount")
        val _columnIndexOfLastSyncError: Int = getColumnIndexOrThrow(_stmt, "lastSyncError")
        val _result: MutableList<StudiedDayEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StudiedDayEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpLessonNumber: Int
          _tmpLessonNumber = _stmt.getLong(_columnIndexOfLessonNumber).toInt()
          val _tmpIdEs: Long
          _tmpIdEs = _stmt.getLong(_columnIndexOfIdEs)
          val _tmpLessonDayId: Long
          _tmpLessonDayId = _stmt.getLong(_columnIndexOfLessonDayId)
          val _tmpIsStudied: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsStudied).toInt()
          _tmpIsStudied = _tmp != 0
          val _tmpStudiedDate: Long?
          if (_stmt.isNull(_columnIndexOfStudiedDate)) {
            _tmpStudiedDate = null
          } else {
            _tmpStudiedDate = _stmt.getLong(_columnIndexOfStudiedDate)
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpStudyStatus: String?
          if (_stmt.isNull(_columnIndexOfStudyStatus)) {
            _tmpStudyStatus = null
          } else {
            _tmpStudyStatus = _stmt.getText(_columnIndexOfStudyStatus)
          }
          val _tmpScheduledDate: String?
          if (_stmt.isNull(_columnIndexOfScheduledDate)) {
            _tmpScheduledDate = null
          } else {
            _tmpScheduledDate = _stmt.getText(_columnIndexOfScheduledDate)
          }
          val _tmpDaysDifference: Int?
          if (_stmt.isNull(_columnIndexOfDaysDifference)) {
            _tmpDaysDifference = null
          } else {
            _tmpDaysDifference = _stmt.getLong(_columnIndexOfDaysDifference).toInt()
          }
          val _tmpSyncStatusText: String?
          if (_stmt.isNull(_columnIndexOfSyncStatus)) {
            _tmpSyncStatusText = null
          } else {
            _tmpSyncStatusText = _stmt.getText(_columnIndexOfSyncStatus)
          }
          val _tmpSyncStatus: SyncStatus? = __converters.toSyncStatus(_tmpSyncStatusText)
          if (_tmpSyncStatus == null) {
            error("Expected NON-NULL 'asd.esa.`data`.local.entity.SyncStatus', but it was NULL.")
          }
          val _tmpLastSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncedAt)) {
            _tmpLastSyncedAt = null
          } else {
            _tmpLastSyncedAt = _stmt.getLong(_columnIndexOfLastSyncedAt)
          }
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpSyncRetryCount: Int
          _tmpSyncRetryCount = _stmt.getLong(_columnIndexOfSyncRetryCount).toInt()
          val _tmpLastSyncError: String?
          if (_stmt.isNull(_columnIndexOfLastSyncError)) {
            _tmpLastSyncError = null
          } else {
            _tmpLastSyncError = _stmt.getText(_columnIndexOfLastSyncError)
          }
          _item = StudiedDayEntity(
            id = _tmpId,
            lessonNumber = _tmpLessonNumber,
            idEs = _tmpIdEs,
            lessonDayId = _tmpLessonDayId,
            isStudied = _tmpIsStudied,
            studiedDate = _tmpStudiedDate,
            userId = _tmpUserId,
            lastUpdated = _tmpLastUpdated,
            studyStatus = _tmpStudyStatus,
            scheduledDate = _tmpScheduledDate,
            daysDifference = _tmpDaysDifference,
            syncStatus = _tmpSyncStatus,
            lastSyncedAt = _tmpLastSyncedAt,
            serverId = _tmpServerId,
            syncRetryCount = _tmpSyncRetryCount,
            lastSyncError = _tmpLastSyncError,
          )
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getStudiedDaysForLessonFlow(lessonNumber: Int, idEs: Long):
      Flow<List<StudiedDayEntity>> {
    val _sql: String = "SELECT * FROM studied_days WHERE lessonNumber = ? AND idEs = ? AND isStudied = 1"
    return createFlow(__db, false, arrayOf("studied_days")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, lessonNumber.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, idEs)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lessonNumber")
        val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
        val _columnIndexOfLessonDayId: Int = getColumnIndexOrThrow(_stmt, "lessonDayId")
        val _columnIndexOfIsStudied: Int = getColumnIndexOrThrow(_stmt, "isStudied")
        val _columnIndexOfStudiedDate: Int = getColumnIndexOrThrow(_stmt, "studiedDate")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfStudyStatus: Int = getColumnIndexOrThrow(_stmt, "studyStatus")
        val _columnIndexOfScheduledDate: Int = getColumnIndexOrThrow(_stmt, "scheduledDate")
        val _columnIndexOfDaysDifference: Int = getColumnIndexOrThrow(_stmt, "daysDifference")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfLastSyncedAt: Int = getColumnIndexOrThrow(_stmt, "lastSyncedAt")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfSyncRetryCount: Int = getColumnIndexOrThrow(_stmt, "syncRetryCount")
        val _columnIndexOfLastSyncError: Int = getColumnIndexOrThrow(_stmt, "lastSyncError")
        val _result: MutableList<StudiedDayEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StudiedDayEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpLessonNumber: Int
          _tmpLessonNumber = _stmt.getLong(_columnIndexOfLessonNumber).toInt()
          val _tmpIdEs: Long
          _tmpIdEs = _stmt.getLong(_columnIndexOfIdEs)
          val _tmpLessonDayId: Long
          _tmpLessonDayId = _stmt.getLong(_columnIndexOfLessonDayId)
          val _tmpIsStudied: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsStudied).toInt()
          _tmpIsStudied = _tmp != 0
          val _tmpStudiedDate: Long?
          if (_stmt.isNull(_columnIndexOfStudiedDate)) {
            _tmpStudiedDate = null
          } else {
            _tmpStudiedDate = _stmt.getLong(_columnIndexOfStudiedDate)
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpStudyStatus: String?
          if (_stmt.isNull(_columnIndexOfStudyStatus)) {
            _tmpStudyStatus = null
          } else {
            _tmpStudyStatus = _stmt.getText(_columnIndexOfStudyStatus)
          }
          val _tmpScheduledDate: String?
          if (_stmt.isNull(_columnIndexOfScheduledDate)) {
            _tmpScheduledDate = null
          } else {
            _tmpScheduledDate = _stmt.getText(_columnIndexOfScheduledDate)
          }
          val _tmpDaysDifference: Int?
          if (_stmt.isNull(_columnIndexOfDaysDifference)) {
            _tmpDaysDifference = null
          } else {
            _tmpDaysDifference = _stmt.getLong(_columnIndexOfDaysDifference).toInt()
          }
          val _tmpSyncStatusText: String?
          if (_stmt.isNull(_columnIndexOfSyncStatus)) {
            _tmpSyncStatusText = null
          } else {
            _tmpSyncStatusText = _stmt.getText(_columnIndexOfSyncStatus)
          }
          val _tmpSyncStatus: SyncStatus? = __converters.toSyncStatus(_tmpSyncStatusText)
          if (_tmpSyncStatus == null) {
            error("Expected NON-NULL 'asd.esa.`data`.local.entity.SyncStatus', but it was NULL.")
          }
          val _tmpLastSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncedAt)) {
            _tmpLastSyncedAt = null
          } else {
            _tmpLastSyncedAt = _stmt.getLong(_columnIndexOfLastSyncedAt)
          }
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpSyncRetryCount: Int
          _tmpSyncRetryCount = _stmt.getLong(_columnIndexOfSyncRetryCount).toInt()
          val _tmpLastSyncError: String?
          if (_stmt.isNull(_columnIndexOfLastSyncError)) {
            _tmpLastSyncError = null
          } else {
            _tmpLastSyncError = _stmt.getText(_columnIndexOfLastSyncError)
          }
          _item = StudiedDayEntity(
            id = _tmpId,
            lessonNumber = _tmpLessonNumber,
            idEs = _tmpIdEs,
            lessonDayId = _tmpLessonDayId,
            isStudied = _tmpIsStudied,
            studiedDate = _tmpStudiedDate,
            userId = _tmpUserId,
            lastUpdated = _tmpLastUpdated,
            studyStatus = _tmpStudyStatus,
            scheduledDate = _tmpScheduledDate,
            daysDifference = _tmpDaysDifference,
            syncStatus = _tmpSyncStatus,
            lastSyncedAt = _tmpLastSyncedAt,
            serverId = _tmpServerId,
            syncRetryCount = _tmpSyncRetryCount,
            lastSyncError = _tmpLastSyncError,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getStudiedDaysCount(lessonNumber: Int, idEs: Long): Int {
    val _sql: String = "SELECT COUNT(*) FROM studied_days WHERE lessonNumber = ? AND idEs = ? AND isStudied = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, lessonNumber.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, idEs)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getStudiedDaysCountFlow(lessonNumber: Int, idEs: Long): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM studied_days WHERE lessonNumber = ? AND idEs = ? AND isStudied = 1"
    return createFlow(__db, false, arrayOf("studied_days")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, lessonNumber.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, idEs)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getStudiedDaysForQuarter(idEs: Long): List<StudiedDayEntity> {
    val _sql: String = "SELECT * FROM studied_days WHERE idEs = ? AND isStudied = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, idEs)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lessonNumber")
        val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
        val _columnIndexOfLessonDayId: Int = getColumnIndexOrThrow(_stmt, "lessonDayId")
        val _columnIndexOfIsStudied: Int = getColumnIndexOrThrow(_stmt, "isStudied")
        val _columnIndexOfStudiedDate: Int = getColumnIndexOrThrow(_stmt, "studiedDate")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfStudyStatus: Int = getColumnIndexOrThrow(_stmt, "studyStatus")
        val _columnIndexOfScheduledDate: Int = getColumnIndexOrThrow(_stmt, "scheduledDate")
        val _columnIndexOfDaysDifference: Int = getColumnIndexOrThrow(_stmt, "daysDifference")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfLastSyncedAt: Int = getColumnIndexOrThrow(_stmt, "lastSyncedAt")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfSyncRetryCount: Int = getColumnIndexOrThrow(_stmt, "syncRetryCount")
        val _columnIndexOfLastSyncError: Int = getColumnIndexOrThrow(_stmt, "lastSyncError")
        val _result: MutableList<StudiedDayEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StudiedDayEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpLessonNumber: Int
          _tmpLessonNumber = _stmt.getLong(_columnIndexOfLessonNumber).toInt()
          val _tmpIdEs: Long
          _tmpIdEs = _stmt.getLong(_columnIndexOfIdEs)
          val _tmpLessonDayId: Long
          _tmpLessonDayId = _stmt.getLong(_columnIndexOfLessonDayId)
          val _tmpIsStudied: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsStudied).toInt()
          _tmpIsStudied = _tmp != 0
          val _tmpStudiedDate: Long?
          if (_stmt.isNull(_columnIndexOfStudiedDate)) {
            _tmpStudiedDate = null
          } else {
            _tmpStudiedDate = _stmt.getLong(_columnIndexOfStudiedDate)
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpStudyStatus: String?
          if (_stmt.isNull(_columnIndexOfStudyStatus)) {
            _tmpStudyStatus = null
          } else {
            _tmpStudyStatus = _stmt.getText(_columnIndexOfStudyStatus)
          }
          val _tmpScheduledDate: String?
          if (_stmt.isNull(_columnIndexOfScheduledDate)) {
            _tmpScheduledDate = null
          } else {
            _tmpScheduledDate = _stmt.getText(_columnIndexOfScheduledDate)
          }
          val _tmpDaysDifference: Int?
          if (_stmt.isNull(_columnIndexOfDaysDifference)) {
            _tmpDaysDifference = null
          } else {
            _tmpDaysDifference = _stmt.getLong(_columnIndexOfDaysDifference).toInt()
          }
          val _tmpSyncStatusText: String?
          if (_stmt.isNull(_columnIndexOfSyncStatus)) {
            _tmpSyncStatusText = null
          } else {
            _tmpSyncStatusText = _stmt.getText(_columnIndexOfSyncStatus)
          }
          val _tmpSyncStatus: SyncStatus? = __converters.toSyncStatus(_tmpSyncStatusText)
          if (_tmpSyncStatus == null) {
            error("Expected NON-NULL 'asd.esa.`data`.local.entity.SyncStatus', but it was NULL.")
          }
          val _tmpLastSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncedAt)) {
            _tmpLastSyncedAt = null
          } else {
            _tmpLastSyncedAt = _stmt.getLong(_columnIndexOfLastSyncedAt)
          }
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpSyncRetryCount: Int
          _tmpSyncRetryCount = _stmt.getLong(_columnIndexOfSyncRetryCount).toInt()
          val _tmpLastSyncError: String?
          if (_stmt.isNull(_columnIndexOfLastSyncError)) {
            _tmpLastSyncError = null
          } else {
            _tmpLastSyncError = _stmt.getText(_columnIndexOfLastSyncError)
          }
          _item = StudiedDayEntity(
            id = _tmpId,
            lessonNumber = _tmpLessonNumber,
            idEs = _tmpIdEs,
            lessonDayId = _tmpLessonDayId,
            isStudied = _tmpIsStudied,
            studiedDate = _tmpStudiedDate,
            userId = _tmpUserId,
            lastUpdated = _tmpLastUpdated,
            studyStatus = _tmpStudyStatus,
            scheduledDate = _tmpScheduledDate,
            daysDifference = _tmpDaysDifference,
            syncStatus = _tmpSyncStatus,
            lastSyncedAt = _tmpLastSyncedAt,
            serverId = _tmpServerId,
            syncRetryCount = _tmpSyncRetryCount,
            lastSyncError = _tmpLastSyncError,
          )
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getStudiedDaysCountForQuarter(idEs: Long): Int {
    val _sql: String = "SELECT COUNT(*) FROM studied_days WHERE idEs = ? AND isStudied = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, idEs)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateStudiedStatusByLessonDayId(
    lessonNumber: Int,
    idEs: Long,
    lessonDayId: Long,
    isStudied: Boolean,
    studiedDate: Long?,
    lastUpdated: Long,
  ): Unit {
    val _sql: String = "UPDATE studied_days SET isStudied = ?, studiedDate = ?, lastUpdated = ? WHERE lessonNumber = ? AND idEs = ? AND lessonDayId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (isStudied) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        if (studiedDate == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, studiedDate)
        }
        _argIndex = 3
        _stmt.bindLong(_argIndex, lastUpdated)
        _argIndex = 4
        _stmt.bindLong(_argIndex, lessonNumber.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, idEs)
        _argIndex = 6
        _stmt.bindLong(_argIndex, lessonDayId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteStudiedDayByLessonDayId(
    lessonNumber: Int,
    idEs: Long,
    lessonDayId: Long,
  ): Unit {
    val _sql: String = "DELETE FROM studied_days WHERE lessonNumber = ? AND idEs = ? AND lessonDayId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, lessonNumber.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, idEs)
        _argIndex = 3
        _stmt.bindLong(_argIndex, lessonDayId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
