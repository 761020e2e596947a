package asd.esa.data.local.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import asd.esa.data.local.entity.ConfigAppAlertEntity
import asd.esa.data.local.entity.ConfigAppEntity
import asd.esa.data.local.entity.ConfigAppWithLessons
import asd.esa.data.local.entity.ConfigHelpEntity
import asd.esa.data.local.entity.ConfigLessonEntity

import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ConfigDao_Impl(
  __db: RoomDatabase,
) : ConfigDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfConfigAppEntity: EntityInsertAdapter<ConfigAppEntity>

  private val __insertAdapterOfConfigLessonEntity: EntityInsertAdapter<ConfigLessonEntity>

  private val __insertAdapterOfConfigHelpEntity: EntityInsertAdapter<ConfigHelpEntity>

  private val __insertAdapterOfConfigAppAlertEntity: EntityInsertAdapter<ConfigAppAlertEntity>

  private val __updateAdapterOfConfigLessonEntity: EntityDeleteOrUpdateAdapter<ConfigLessonEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfConfigAppEntity = ConfigAppInsertAdapter()
    this.__insertAdapterOfConfigLessonEntity = ConfigLessonInsertAdapter()
    this.__insertAdapterOfConfigHelpEntity = ConfigHelpInsertAdapter()
    this.__insertAdapterOfConfigAppAlertEntity = ConfigAppAlertInsertAdapter()
    this.__updateAdapterOfConfigLessonEntity = ConfigLessonUpdateAdapter()
  }

  public override suspend fun insertConfig(config: ConfigAppEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfConfigAppEntity.insert(_connection, config)
  }

  public override suspend fun insertLesson(lesson: ConfigLessonEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfConfigLessonEntity.insert(_connection, lesson)
  }

  public override suspend fun insertLessons(lessons: List<ConfigLessonEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfConfigLessonEntity.insert(_connection, lessons)
  }

  public override suspend fun insertHelpLesson(helpLesson: ConfigHelpEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfConfigHelpEntity.insert(_connection, helpLesson)
  }

  public override suspend fun insertAppAlert(alert: ConfigAppAlertEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfConfigAppAlertEntity.insert(_connection, alert)
  }

  public override suspend fun updateLesson(lesson: ConfigLessonEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfConfigLessonEntity.handle(_connection, lesson)
  }

  public override suspend fun getConfigWithLessonsByLanguage(language: String, idEs: Long):
      ConfigAppWithLessons? = performSuspending(__db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM config_app WHERE language = ? AND idEs = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, language)
      _argIndex = 2
      _stmt.bindLong(_argIndex, idEs)
      val _columnIndexOfIdEs: Int = getColumnIndexOrThrow(_stmt, "idEs")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
      val _columnIndexOfQuarterText: Int = getColumnIndexOrThrow(_stmt, "quarterText")
      val _columnIndexOfQuarterNumber: Int = getColumnIndexOrThrow(_stmt, "quarterNumber")
      val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
      val _columnIndexOfQuarter: Int = getColumnIndexOrThrow(_stmt, "quarter")
      val _columnIndexOfLatestVersionName: Int = getColumnIndexOrThrow(_stmt, "latestVersionName")
      val _columnIndexOfLatestVersionCode: Int = getColumnIndexOrThrow(_stmt, "latestVersionCode")
      val _columnIndexOfForceUpdate: Int = getColumnIndexOrThrow(_stmt, "forceUpdate")
      val _columnIndexOfFlexibleUpdate: Int = getColumnIndexOrThrow(_stmt, "flexibleUpdate")
      val _columnIndexOfGoogleUpdate: Int = getColumnIndexOrThrow(_stmt, "googleUpdate")
      val _columnIndexOfHelpVideos: Int = getColumnIndexOrThrow(_stmt, "helpVideos")
      val _columnIndexOfMission: Int = getColumnIndexOrThrow(_stmt, "mission")
      val _columnIndexOfPublished: Int = getColumnIndexOrThrow(_stmt, "published")
      val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfAppHasAlert: Int = getColumnIndexOrThrow(_stmt, "appHasAlert")
      val _columnIndexOfEgwHasAlert: Int = getColumnIndexOrThrow(_stmt, "egwHasAlert")
      val _collectionConfigLesson: LongSparseArray<MutableList<ConfigLessonEntity>> =
          LongSparseArray()
      val _collectionConfigLesson_1: LongSparseArray<MutableList<ConfigLessonEntity>> =
          LongSparseArray()
      while (_stmt.step()) {
        val _key: Long
        _key = _stmt.getLong(_columnIndexOfIdEs)
        if (!_collectionConfigLesson.containsKey(_key)) {
          _collectionConfigLesson.put(_key, mutableListOf<ConfigLessonEntity>())
        }
        val _key_1: Long
        _key_1 = _stmt.getLong(_columnIndexOfIdEs)
        if (!_collectionConfigLesson_1.containsKey(_key_1)) {
          _collectionConfigLesson_1.put(_key_1, mutableListOf<ConfigLessonEntity>())
        }
      }
      _stmt.reset()
      __fetchRelationshipconfigLessonAsasdEsaDataLocalEntityConfigLessonEntity(_connection,
          _collectionConfigLesson)
      __fetchRelationshipconfigLessonAsasdEsaDataLocalEntityConfigLessonEntity(_connection,
          _collectionConfigLesson_1)
      val _result: ConfigAppWithLessons?
      if (_stmt.step()) {
        val _tmpConfig: ConfigAppEntity
        val _tmpIdEs: Long
        _tmpIdEs = _stmt.getLong(_columnIndexOfIdEs)
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpLanguage: String
        _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpColor: String
        _tmpColor = _stmt.getText(_columnIndexOfColor)
        val _tmpQuarterText: String
        _tmpQuarterText = _stmt.getText(_columnIndexOfQuarterText)
        val _tmpQuarterNumber: Int
        _tmpQuarterNumber = _stmt.getLong(_columnIndexOfQuarterNumber).toInt()
        val _tmpCover: String?
        if (_stmt.isNull(_columnIndexOfCover)) {
          _tmpCover = null
        } else {
          _tmpCover = _stmt.getText(_columnIndexOfCover)
        }
        val _tmpQuarter: String
        _tmpQuarter = _stmt.getText(_columnIndexOfQuarter)
        val _tmpLatestVersionName: String
        _tmpLatestVersionName = _stmt.getText(_columnIndexOfLatestVersionName)
        val _tmpLatestVersionCode: Int
        _tmpLatestVersionCode = _stmt.getLong(_columnIndexOfLatestVersionCode).toInt()
        val _tmpForceUpdate: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfForceUpdate).toInt()
        _tmpForceUpdate = _tmp != 0
        val _tmpFlexibleUpdate: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfFlexibleUpdate).toInt()
        _tmpFlexibleUpdate = _tmp_1 != 0
        val _tmpGoogleUpdate: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfGoogleUpdate).toInt()
        _tmpGoogleUpdate = _tmp_2 != 0
        val _tmpHelpVideos: String
        _tmpHelpVideos = _stmt.getText(_columnIndexOfHelpVideos)
        val _tmpMission: String
        _tmpMission = _stmt.getText(_columnIndexOfMission)
        val _tmpPublished: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfPublished).toInt()
        _tmpPublished = _tmp_3 != 0
        val _tmpYear: Int
        _tmpYear = _stmt.getLong(_columnIndexOfYear).toInt()
        val _tmpAppHasAlert: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfAppHasAlert).toInt()
        _tmpAppHasAlert = _tmp_4 != 0
        val _tmpEgwHasAlert: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfEgwHasAlert).toInt()
        _tmpEgwHasAlert = _tmp_5 != 0
        _tmpConfig =
            ConfigAppEntity(_tmpIdEs,_tmpId,_tmpLanguage,_tmpTitle,_tmpColor,_tmpQuarterText,_tmpQuarterNumber,_tmpCover,_tmpQuarter,_tmpLatestVersionName,_tmpLatestVersionCode,_tmpForceUpdate,_tmpFlexibleUpdate,_tmpGoogleUpdate,_tmpHelpVideos,_tmpMission,_tmpPublished,_tmpYear,_tmpAppHasAlert,_tmpEgwHasAlert)
        val _tmpLessonsSabbath: List<ConfigLessonEntity>
        val _key_2: Long
        _key_2 = _stmt.getLong(_columnIndexOfIdEs)
        _tmpLessonsSabbath = checkNotNull(_collectionConfigLesson.get(_key_2)).filter { it.lessonType == 1 }
        val _tmpLessonsEgw: List<ConfigLessonEntity>
        val _key_3: Long
        _key_3 = _stmt.getLong(_columnIndexOfIdEs)
        _tmpLessonsEgw = checkNotNull(_collectionConfigLesson_1.get(_key_3)).filter { it.lessonType == 2 }
        _result =
            ConfigAppWithLessons(_tmpConfig,_tmpLessonsSabbath,_tmpLessonsEgw)
      } else {
        _result = null
      }
      _result
    }
  }

  public override fun getLessonsByConfigId(idEs: Long): List<ConfigLessonEntity> {
    val _sql: String = "SELECT * FROM config_lesson WHERE configId = ?"
    return performBlocking(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, idEs)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfConfigId: Int = getColumnIndexOrThrow(_stmt, "configId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLessonNumber: Int = getColumnIndexOrThrow(_stmt, "lessonNumber")
        val _columnIndexOfRemoteColor: Int = getColumnIndexOrThrow(_stmt, "remoteColor")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfVersionCode: Int = getColumnIndexOrThrow(_stmt, "versionCode")
        val _columnIndexOfLessonType: Int = getColumnIndexOrThrow(_stmt, "lessonType")
        val _result: MutableList<ConfigLessonEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ConfigLessonEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpConfigId: Long
          _tmpConfigId = _stmt.getLong(_columnIndexOfConfigId)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpLessonNumber: String
          _tmpLessonNumber = _stmt.getText(_columnIndexOfLessonNumber)
          val _tmpRemoteColor: String?
          if (_stmt.isNull(_columnIndexOfRemoteColor)) {
            _tmpRemoteColor = null
          } else {
            _tmpRemoteColor = _stmt.getText(_columnIndexOfRemoteColor)
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpVersionCode: Int
          _tmpVersionCode = _stmt.getLong(_columnIndexOfVersionCode).toInt()
          val _tmpLessonType: Int
          _tmpLessonType = _stmt.getLong(_columnIndexOfLessonType).toInt()
          _item =
              ConfigLessonEntity(_tmpId,_tmpConfigId,_tmpDate,_tmpLessonNumber,_tmpRemoteColor,_tmpTitle,_tmpVersionCode,_tmpLessonType)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public override suspend fun getAdultLessonCount(idEs: Long): Long = performSuspending(__db, true,
      false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM config_lesson WHERE configId = ? AND lessonType = 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, idEs)
      val _result: Long
      if (_stmt.step()) {
        val _tmp: Long
        _tmp = _stmt.getLong(0)
        _result = _tmp
      } else {
        _result = 0L
      }
      _result
    }
  }

  public override suspend fun getAdultLessonNumbers(idEs: Long): List<String> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        "SELECT lessonNumber FROM config_lesson WHERE configId = ? AND lessonType = 1 ORDER BY CAST(lessonNumber AS INTEGER)"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, idEs)
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      _result
    }
  }

  public override suspend fun getAdultLessonNumbersAsInt(idEs: Long): List<Long> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        "SELECT CAST(lessonNumber AS INTEGER) as num FROM config_lesson WHERE configId = ? AND lessonType = 1 ORDER BY num"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, idEs)
      val _result: MutableList<Long> = mutableListOf()
      while (_stmt.step()) {
        val _item: Long
        _item = _stmt.getLong(0)
        _result.add(_item)
      }
      _result
    }
  }

  public override suspend fun getEgwLessonRemoteVersion(idEs: Long, lessonNumber: String): Long? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        "SELECT versionCode FROM config_lesson WHERE configId = ? AND lessonType = 2 AND lessonNumber = ? LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, idEs)
      _argIndex = 2
      _stmt.bindText(_argIndex, lessonNumber)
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
      _result
    }
  }

  public override suspend fun getEgwLessonNumbers(idEs: Long): List<String> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        "SELECT lessonNumber FROM config_lesson WHERE configId = ? AND lessonType = 2 ORDER BY CAST(lessonNumber AS INTEGER)"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, idEs)
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      _result
    }
  }

  public override suspend fun getEgwLessonNumbersAsInt(idEs: Long): List<Int> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        "SELECT CAST(lessonNumber AS INTEGER) as num FROM config_lesson WHERE configId = ? AND lessonType = 2 ORDER BY num"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, idEs)
      val _result: MutableList<Int> = mutableListOf()
      while (_stmt.step()) {
        val _item: Int
        _item = _stmt.getLong(0).toInt()
        _result.add(_item)
      }
      _result
    }
  }

  private fun __fetchRelationshipconfigLessonAsasdEsaDataLocalEntityConfigLessonEntity(_connection:
      SQLiteConnection, _map: LongSparseArray<MutableList<ConfigLessonEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in smaller batches
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipconfigLessonAsasdEsaDataLocalEntityConfigLessonEntity(_connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`configId`,`date`,`lessonNumber`,`remoteColor`,`title`,`versionCode`,`lessonType` FROM `config_lesson` WHERE `configId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "configId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfConfigId: Int = 1
      val _columnIndexOfDate: Int = 2
      val _columnIndexOfLessonNumber: Int = 3
      val _columnIndexOfRemoteColor: Int = 4
      val _columnIndexOfTitle: Int = 5
      val _columnIndexOfVersionCode: Int = 6
      val _columnIndexOfLessonType: Int = 7
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ConfigLessonEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ConfigLessonEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpConfigId: Long
          _tmpConfigId = _stmt.getLong(_columnIndexOfConfigId)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpLessonNumber: String
          _tmpLessonNumber = _stmt.getText(_columnIndexOfLessonNumber)
          val _tmpRemoteColor: String?
          if (_stmt.isNull(_columnIndexOfRemoteColor)) {
            _tmpRemoteColor = null
          } else {
            _tmpRemoteColor = _stmt.getText(_columnIndexOfRemoteColor)
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpVersionCode: Int
          _tmpVersionCode = _stmt.getLong(_columnIndexOfVersionCode).toInt()
          val _tmpLessonType: Int
          _tmpLessonType = _stmt.getLong(_columnIndexOfLessonType).toInt()
          _item_1 =
              ConfigLessonEntity(_tmpId,_tmpConfigId,_tmpDate,_tmpLessonNumber,_tmpRemoteColor,_tmpTitle,_tmpVersionCode,_tmpLessonType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
