/*
 * Stores and reads AudioResourceEntity rows in the audio_resources table of a Room database,
 * implementing AudioResourceDao. Whole-entity writes go through three adapter objects built once
 * in init: insert-or-replace, delete by id and update by id. Field-level changes use their own
 * UPDATE or DELETE statements. Every write runs in performSuspending with a writable connection
 * inside a transaction, and every one-shot read runs on a read-only connection with no
 * transaction. Each read prepares a SELECT, resolves column positions by name, turns each row into
 * an entity and closes the statement in a finally block. The two observe methods wrap the same row
 * mapping in createFlow, which re-runs the query after writes to audio_resources; booleans travel
 * as 1/0 integers and Int fields as 64-bit integers narrowed back with toInt().
 */
package asd.esa.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import asd.esa.data.local.entity.AudioResourceEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Keeps only the database handle and three adapters between calls. Each DAO method borrows a
 * connection from __db for the length of its block, so an instance holds no open statement or
 * cursor between calls.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ConvertSecondaryConstructorToPrimary", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "RemoveRedundantSpreadOperator", "UNCHECKED_CAST", "UNNECESSARY_NOT_NULL_ASSERTION", "UNNECESSARY_SAFE_CALL")
public class AudioResourceDao_Impl(
  __db: RoomDatabase,
) : AudioResourceDao {
  /**
   * The single source of connections for every method below, passed to performSuspending and
   * createFlow. It is assigned once in init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * One instance serves both insertAudioResource and insertAudioResources. Its bind routine fills
   * the 19 placeholders in the same order as the column list in its INSERT text.
   */
  private val __insertAdapterOfAudioResourceEntity: EntityInsertAdapter<AudioResourceEntity>

  /**
   * Matches rows by id alone, so the entity's other fields play no part. A copy of an entity whose
   * other fields are out of date still deletes the stored row with that id.
   */
  private val __deleteAdapterOfAudioResourceEntity: EntityDeleteOrUpdateAdapter<AudioResourceEntity>

  /**
   * Rewrites every column of the row whose id equals the entity's id. It never inserts, so it
   * cannot create a row that does not yet exist.
   */
  private val __updateAdapterOfAudioResourceEntity: EntityDeleteOrUpdateAdapter<AudioResourceEntity>
  /**
   * Each val is assigned exactly once here. The anonymous adapter objects only supply SQL text and
   * a bind routine; the Room base classes prepare the statement, call bind and step it.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfAudioResourceEntity = object : EntityInsertAdapter<AudioResourceEntity>() {
      // With OR REPLACE, a new row that clashes with an existing one on a unique key, such as a
      // repeated id, makes SQLite delete the old row and insert this one instead of failing. Every
      // stored column, including play_count and is_favorite, then takes the new entity's values.
      // The 19 placeholders map one-to-one to bind indices 1 to 19.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `audio_resources` (`id`,`lesson_id`,`title`,`language`,`audio_type`,`audio_url`,`youtube_id`,`file_name`,`file_path`,`file_size`,`duration`,`is_downloaded`,`download_progress`,`version`,`created_at`,`updated_at`,`last_played_position`,`play_count`,`is_favorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indices start at 1 and must follow the column list in createQuery. If one
      // index shifts and the value types still match, the value lands silently in the wrong
      // column, for example title stored in lesson_id.
      protected override fun bind(statement: SQLiteStatement, entity: AudioResourceEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.lessonId)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.language)
        statement.bindText(5, entity.audioType)
        statement.bindText(6, entity.audioUrl)
        statement.bindText(7, entity.youtubeId)
        statement.bindText(8, entity.fileName)
        // file_path is the only nullable value written by this routine, so it alone needs the null
        // branch and bindNull. The other text fields are non-null Strings and are bound directly.
        val _tmpFilePath: String? = entity.filePath
        if (_tmpFilePath == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpFilePath)
        }
        // file_size is already a Long and is bound unchanged. Int fields such as duration are
        // widened with toLong(), because integers are bound as 64-bit values.
        statement.bindLong(10, entity.fileSize)
        statement.bindLong(11, entity.duration.toLong())
        // Booleans are stored as integers, true as 1 and false as 0. The is_downloaded = 1 and
        // is_downloaded = 0 filters in the queries below depend on exactly this encoding.
        val _tmp: Int = if (entity.isDownloaded) 1 else 0
        statement.bindLong(12, _tmp.toLong())
        // The progress value is stored exactly as given. Nothing here limits it to 0–100, so the
        // range tests in getDownloadingAudioResources and deleteNotDownloadedResources see the raw
        // number.
        statement.bindLong(13, entity.downloadProgress.toLong())
        // version is a non-null String bound as text. updateVersion can later change it on its own
        // without rewriting the other columns.
        statement.bindText(14, entity.version)
        // The timestamps are stored as given. getAllAudioResources sorts on created_at, and
        // getOldNotDownloadedResources compares updated_at against a caller-supplied cutoff.
        statement.bindLong(15, entity.createdAt)
        statement.bindLong(16, entity.updatedAt)
        // last_played_position and play_count are copied from the entity. A full insert or update
        // using an entity read earlier therefore overwrites any position or count written since
        // then by updatePlaybackPosition or incrementPlayCount.
        statement.bindLong(17, entity.lastPlayedPosition.toLong())
        statement.bindLong(18, entity.playCount.toLong())
        // Same 1/0 encoding as is_downloaded, which is what getFavoriteAudioResources matches with
        // is_favorite = 1.
        val _tmp_1: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(19, _tmp_1.toLong())
      }
    }
    this.__deleteAdapterOfAudioResourceEntity = object : EntityDeleteOrUpdateAdapter<AudioResourceEntity>() {
      // An id with no stored row raises no error; the statement simply deletes zero rows.
      protected override fun createQuery(): String = "DELETE FROM `audio_resources` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AudioResourceEntity) {
        statement.bindText(1, entity.id)
      }
    }
    this.__updateAdapterOfAudioResourceEntity = object : EntityDeleteOrUpdateAdapter<AudioResourceEntity>() {
      // There are 20 placeholders: 19 in SET and one in WHERE. OR ABORT makes a constraint
      // violation fail the statement and undo its changes, unlike the insert adapter's replace
      // behaviour. An id that matches nothing updates zero rows without error.
      protected override fun createQuery(): String = "UPDATE OR ABORT `audio_resources` SET `id` = ?,`lesson_id` = ?,`title` = ?,`language` = ?,`audio_type` = ?,`audio_url` = ?,`youtube_id` = ?,`file_name` = ?,`file_path` = ?,`file_size` = ?,`duration` = ?,`is_downloaded` = ?,`download_progress` = ?,`version` = ?,`created_at` = ?,`updated_at` = ?,`last_played_position` = ?,`play_count` = ?,`is_favorite` = ? WHERE `id` = ?"

      // Indices 1 to 19 mirror the insert bind routine exactly. When a column is added, both
      // routines must change, and the WHERE index after SET must move up by one here.
      protected override fun bind(statement: SQLiteStatement, entity: AudioResourceEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.lessonId)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.language)
        statement.bindText(5, entity.audioType)
        statement.bindText(6, entity.audioUrl)
        statement.bindText(7, entity.youtubeId)
        statement.bindText(8, entity.fileName)
        val _tmpFilePath: String? = entity.filePath
        if (_tmpFilePath == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpFilePath)
        }
        statement.bindLong(10, entity.fileSize)
        statement.bindLong(11, entity.duration.toLong())
        val _tmp: Int = if (entity.isDownloaded) 1 else 0
        statement.bindLong(12, _tmp.toLong())
        statement.bindLong(13, entity.downloadProgress.toLong())
        statement.bindText(14, entity.version)
        statement.bindLong(15, entity.createdAt)
        statement.bindLong(16, entity.updatedAt)
        statement.bindLong(17, entity.lastPlayedPosition.toLong())
        statement.bindLong(18, entity.playCount.toLong())
        val _tmp_1: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(19, _tmp_1.toLong())
        // The WHERE id is bound from the same entity.id used for SET id. The row is therefore
        // found by the entity's own id and its id is written back unchanged, so this update can
        // never move a row to a new id.
        statement.bindText(20, entity.id)
      }
    }
  }

  /**
   * Inserts one entity, replacing a clashing row, in a writable transaction: the read-only flag is
   * false and the transaction flag is true. Writes to audio_resources cause the observe flows to
   * run their queries again.
   */
  public override suspend fun insertAudioResource(audioResource: AudioResourceEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAudioResourceEntity.insert(_connection, audioResource)
  }

  /**
   * Writes the whole list inside one transaction, so a failure partway through rolls back the rows
   * already written. An empty list writes nothing. If the list holds two entities with the same
   * id, the later one is inserted last and replaces the earlier, so the last one wins.
   */
  public override suspend fun insertAudioResources(audioResources: List<AudioResourceEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAudioResourceEntity.insert(_connection, audioResources)
  }

  /**
   * Removes the row whose id matches the entity's id; a missing id is a no-op.
   */
  public override suspend fun deleteAudioResource(audioResource: AudioResourceEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfAudioResourceEntity.handle(_connection, audioResource)
  }

  /**
   * Full-row update keyed on the entity's id. If no row has that id, the table is unchanged,
   * whereas insertAudioResource would create the row.
   */
  public override suspend fun updateAudioResource(audioResource: AudioResourceEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfAudioResourceEntity.handle(_connection, audioResource)
  }

  /**
   * Returns every row with the newest created_at first. An empty table gives an empty list, never
   * null. SQLite does not define the relative order of rows with equal created_at.
   */
  public override suspend fun getAllAudioResources(): List<AudioResourceEntity> {
    val _sql: String = "SELECT * FROM audio_resources ORDER BY created_at DESC"
    // Read-only connection with no transaction wrapped around the single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement even when a column lookup or a row read
      // throws, and whether or not any rows came back.
      try {
        // Column positions are looked up by name once, before stepping, so the column order
        // returned by SELECT * does not matter. If any of these names is missing from the result,
        // getColumnIndexOrThrow throws and no rows are read. The same lookup-and-map block is
        // repeated in every entity query and both flows, so a new column must be added to each
        // copy.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_stmt, "audio_type")
        val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
        val _columnIndexOfYoutubeId: Int = getColumnIndexOrThrow(_stmt, "youtube_id")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "file_path")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        // Entities are appended in the order step() returns rows, which here is the ORDER BY
        // order.
        val _result: MutableList<AudioResourceEntity> = mutableListOf()
        // step() moves to the next row and returns false once no rows remain. With no matching
        // rows the loop never runs and the empty list is returned.
        while (_stmt.step()) {
          val _item: AudioResourceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLessonId: String
          _tmpLessonId = _stmt.getText(_columnIndexOfLessonId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpAudioType: String
          _tmpAudioType = _stmt.getText(_columnIndexOfAudioType)
          val _tmpAudioUrl: String
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
          val _tmpYoutubeId: String
          _tmpYoutubeId = _stmt.getText(_columnIndexOfYoutubeId)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          // file_path is the only column checked for NULL before reading. The other text columns
          // are read straight into non-null Strings, matching the write paths, which always bind
          // text for them.
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDuration: Int
          // The integer is read as a Long and narrowed with toInt(), which keeps only the low 32
          // bits. A stored 2147483648 would therefore come back as -2147483648. download_progress,
          // last_played_position and play_count are narrowed the same way.
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          // Any non-zero stored value reads as true, so a stored 2 would map to true here. The SQL
          // filters elsewhere, by contrast, test for exactly 1.
          _tmpIsDownloaded = _tmp != 0
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          // Arguments are positional and must follow the entity's parameter order, id first and
          // is_favorite last. Swapping two String arguments would still compile but would mix up
          // the fields.
          _item = AudioResourceEntity(_tmpId,_tmpLessonId,_tmpTitle,_tmpLanguage,_tmpAudioType,_tmpAudioUrl,_tmpYoutubeId,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpDuration,_tmpIsDownloaded,_tmpDownloadProgress,_tmpVersion,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite)
          _result.add(_item)
        }
        // The last expression of the block is the value performSuspending hands back to the
        // caller.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds one row by id and returns null when no row has that id.
   */
  public override suspend fun getAudioResourceById(id: String): AudioResourceEntity? {
    val _sql: String = "SELECT * FROM audio_resources WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are numbered from 1, while result columns are read from index 0, as in the
        // aggregate queries below.
        var _argIndex: Int = 1
        // All parameters must be bound before the first step() call runs the query.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_stmt, "audio_type")
        val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
        val _columnIndexOfYoutubeId: Int = getColumnIndexOrThrow(_stmt, "youtube_id")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "file_path")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        // Left unassigned until one of the two branches sets it; Kotlin's definite-assignment
        // check ensures both paths do.
        val _result: AudioResourceEntity?
        if (_stmt.step()) {
          // step() is called only once here, so only the first matching row is mapped and any
          // further rows would be ignored.
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLessonId: String
          _tmpLessonId = _stmt.getText(_columnIndexOfLessonId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpAudioType: String
          _tmpAudioType = _stmt.getText(_columnIndexOfAudioType)
          val _tmpAudioUrl: String
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
          val _tmpYoutubeId: String
          _tmpYoutubeId = _stmt.getText(_columnIndexOfYoutubeId)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          _result = AudioResourceEntity(_tmpId,_tmpLessonId,_tmpTitle,_tmpLanguage,_tmpAudioType,_tmpAudioUrl,_tmpYoutubeId,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpDuration,_tmpIsDownloaded,_tmpDownloadProgress,_tmpVersion,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite)
        } else {
          // When no row matches, the caller gets null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns all rows for one lesson in one language; both values must match. Without ORDER BY, the
   * row order is whatever SQLite produces.
   */
  public override suspend fun getAudioResourcesByLesson(lessonId: String, language: String): List<AudioResourceEntity> {
    val _sql: String = "SELECT * FROM audio_resources WHERE lesson_id = ? AND language = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Values are bound in the order their placeholders appear in the SQL: lessonId to 1 and
        // language to 2. Swapping the two bindings would compile but would compare each value
        // against the wrong column.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, lessonId)
        _argIndex = 2
        _stmt.bindText(_argIndex, language)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_stmt, "audio_type")
        val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
        val _columnIndexOfYoutubeId: Int = getColumnIndexOrThrow(_stmt, "youtube_id")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "file_path")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _result: MutableList<AudioResourceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AudioResourceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLessonId: String
          _tmpLessonId = _stmt.getText(_columnIndexOfLessonId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpAudioType: String
          _tmpAudioType = _stmt.getText(_columnIndexOfAudioType)
          val _tmpAudioUrl: String
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
          val _tmpYoutubeId: String
          _tmpYoutubeId = _stmt.getText(_columnIndexOfYoutubeId)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          _item = AudioResourceEntity(_tmpId,_tmpLessonId,_tmpTitle,_tmpLanguage,_tmpAudioType,_tmpAudioUrl,_tmpYoutubeId,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpDuration,_tmpIsDownloaded,_tmpDownloadProgress,_tmpVersion,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Filters on language and audio_type together. No match gives an empty list.
   */
  public override suspend fun getAudioResourcesByLanguageAndType(
    language: String,
    audioType: String,
  ): List<AudioResourceEntity> {
    val _sql: String = "SELECT * FROM audio_resources WHERE language = ? AND audio_type = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // language fills placeholder 1 and audioType fills placeholder 2, following the order of
        // the WHERE clause.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, language)
        _argIndex = 2
        _stmt.bindText(_argIndex, audioType)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_stmt, "audio_type")
        val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
        val _columnIndexOfYoutubeId: Int = getColumnIndexOrThrow(_stmt, "youtube_id")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "file_path")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _result: MutableList<AudioResourceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AudioResourceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLessonId: String
          _tmpLessonId = _stmt.getText(_columnIndexOfLessonId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpAudioType: String
          _tmpAudioType = _stmt.getText(_columnIndexOfAudioType)
          val _tmpAudioUrl: String
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
          val _tmpYoutubeId: String
          _tmpYoutubeId = _stmt.getText(_columnIndexOfYoutubeId)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          _item = AudioResourceEntity(_tmpId,_tmpLessonId,_tmpTitle,_tmpLanguage,_tmpAudioType,_tmpAudioUrl,_tmpYoutubeId,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpDuration,_tmpIsDownloaded,_tmpDownloadProgress,_tmpVersion,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists rows whose downloaded flag is stored as 1, whatever their download_progress or
   * file_path.
   */
  public override suspend fun getDownloadedAudioResources(): List<AudioResourceEntity> {
    val _sql: String = "SELECT * FROM audio_resources WHERE is_downloaded = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_stmt, "audio_type")
        val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
        val _columnIndexOfYoutubeId: Int = getColumnIndexOrThrow(_stmt, "youtube_id")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "file_path")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _result: MutableList<AudioResourceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AudioResourceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLessonId: String
          _tmpLessonId = _stmt.getText(_columnIndexOfLessonId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpAudioType: String
          _tmpAudioType = _stmt.getText(_columnIndexOfAudioType)
          val _tmpAudioUrl: String
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
          val _tmpYoutubeId: String
          _tmpYoutubeId = _stmt.getText(_columnIndexOfYoutubeId)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          _item = AudioResourceEntity(_tmpId,_tmpLessonId,_tmpTitle,_tmpLanguage,_tmpAudioType,_tmpAudioUrl,_tmpYoutubeId,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpDuration,_tmpIsDownloaded,_tmpDownloadProgress,_tmpVersion,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same filter as getDownloadedAudioResources, narrowed to one language.
   */
  public override suspend fun getDownloadedAudioResourcesByLanguage(language: String): List<AudioResourceEntity> {
    val _sql: String = "SELECT * FROM audio_resources WHERE is_downloaded = 1 AND language = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // There is only one placeholder, because the downloaded test is a literal 1 in the SQL
        // rather than a bound value.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, language)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_stmt, "audio_type")
        val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
        val _columnIndexOfYoutubeId: Int = getColumnIndexOrThrow(_stmt, "youtube_id")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "file_path")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _result: MutableList<AudioResourceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AudioResourceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLessonId: String
          _tmpLessonId = _stmt.getText(_columnIndexOfLessonId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpAudioType: String
          _tmpAudioType = _stmt.getText(_columnIndexOfAudioType)
          val _tmpAudioUrl: String
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
          val _tmpYoutubeId: String
          _tmpYoutubeId = _stmt.getText(_columnIndexOfYoutubeId)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          _item = AudioResourceEntity(_tmpId,_tmpLessonId,_tmpTitle,_tmpLanguage,_tmpAudioType,_tmpAudioUrl,_tmpYoutubeId,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpDuration,_tmpIsDownloaded,_tmpDownloadProgress,_tmpVersion,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns rows whose favorite flag is stored as 1; updateFavoriteStatus and the whole-entity
   * writes set that flag.
   */
  public override suspend fun getFavoriteAudioResources(): List<AudioResourceEntity> {
    val _sql: String = "SELECT * FROM audio_resources WHERE is_favorite = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_stmt, "audio_type")
        val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
        val _columnIndexOfYoutubeId: Int = getColumnIndexOrThrow(_stmt, "youtube_id")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "file_path")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _result: MutableList<AudioResourceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AudioResourceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLessonId: String
          _tmpLessonId = _stmt.getText(_columnIndexOfLessonId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpAudioType: String
          _tmpAudioType = _stmt.getText(_columnIndexOfAudioType)
          val _tmpAudioUrl: String
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
          val _tmpYoutubeId: String
          _tmpYoutubeId = _stmt.getText(_columnIndexOfYoutubeId)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          _item = AudioResourceEntity(_tmpId,_tmpLessonId,_tmpTitle,_tmpLanguage,_tmpAudioType,_tmpAudioUrl,_tmpYoutubeId,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpDuration,_tmpIsDownloaded,_tmpDownloadProgress,_tmpVersion,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Keeps rows whose progress lies strictly between 0 and 100: a value of 50 is returned, while 0
   * and 100 are not. is_downloaded is not checked, so a row at progress 40 with is_downloaded 1
   * still appears.
   */
  public override suspend fun getDownloadingAudioResources(): List<AudioResourceEntity> {
    val _sql: String = "SELECT * FROM audio_resources WHERE download_progress > 0 AND download_progress < 100"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_stmt, "audio_type")
        val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
        val _columnIndexOfYoutubeId: Int = getColumnIndexOrThrow(_stmt, "youtube_id")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "file_path")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _result: MutableList<AudioResourceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AudioResourceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLessonId: String
          _tmpLessonId = _stmt.getText(_columnIndexOfLessonId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpAudioType: String
          _tmpAudioType = _stmt.getText(_columnIndexOfAudioType)
          val _tmpAudioUrl: String
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
          val _tmpYoutubeId: String
          _tmpYoutubeId = _stmt.getText(_columnIndexOfYoutubeId)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          _item = AudioResourceEntity(_tmpId,_tmpLessonId,_tmpTitle,_tmpLanguage,_tmpAudioType,_tmpAudioUrl,_tmpYoutubeId,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpDuration,_tmpIsDownloaded,_tmpDownloadProgress,_tmpVersion,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a cold Flow instead of suspending. The query runs when the Flow is collected and runs
   * again each time a write changes audio_resources, emitting a new list each time. A write to any
   * row of the table triggers a re-run, even one for another lesson.
   */
  public override fun observeAudioResourcesByLesson(lessonId: String, language: String):
      Flow<List<AudioResourceEntity>> {
    val _sql: String = "SELECT * FROM audio_resources WHERE lesson_id = ? AND language = ?"
    // The second argument turns off the transaction. The table-name array is what ties re-runs to
    // writes on audio_resources, and each run prepares and closes its own statement.
    return createFlow(__db, false, arrayOf("audio_resources")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The lambda captures lessonId and language, so every re-run binds the same two values.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, lessonId)
        _argIndex = 2
        _stmt.bindText(_argIndex, language)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_stmt, "audio_type")
        val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
        val _columnIndexOfYoutubeId: Int = getColumnIndexOrThrow(_stmt, "youtube_id")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "file_path")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _result: MutableList<AudioResourceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AudioResourceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLessonId: String
          _tmpLessonId = _stmt.getText(_columnIndexOfLessonId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpAudioType: String
          _tmpAudioType = _stmt.getText(_columnIndexOfAudioType)
          val _tmpAudioUrl: String
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
          val _tmpYoutubeId: String
          _tmpYoutubeId = _stmt.getText(_columnIndexOfYoutubeId)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          _item = AudioResourceEntity(_tmpId,_tmpLessonId,_tmpTitle,_tmpLanguage,_tmpAudioType,_tmpAudioUrl,_tmpYoutubeId,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpDuration,_tmpIsDownloaded,_tmpDownloadProgress,_tmpVersion,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Live form of getDownloadedAudioResources. It emits the current downloaded rows, then a new
   * list after each change to the table, which may equal the previous list when the change touched
   * rows this filter does not return.
   */
  public override fun observeDownloadedAudioResources(): Flow<List<AudioResourceEntity>> {
    val _sql: String = "SELECT * FROM audio_resources WHERE is_downloaded = 1"
    return createFlow(__db, false, arrayOf("audio_resources")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_stmt, "audio_type")
        val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
        val _columnIndexOfYoutubeId: Int = getColumnIndexOrThrow(_stmt, "youtube_id")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "file_path")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _result: MutableList<AudioResourceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AudioResourceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLessonId: String
          _tmpLessonId = _stmt.getText(_columnIndexOfLessonId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpAudioType: String
          _tmpAudioType = _stmt.getText(_columnIndexOfAudioType)
          val _tmpAudioUrl: String
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
          val _tmpYoutubeId: String
          _tmpYoutubeId = _stmt.getText(_columnIndexOfYoutubeId)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          _item = AudioResourceEntity(_tmpId,_tmpLessonId,_tmpTitle,_tmpLanguage,_tmpAudioType,_tmpAudioUrl,_tmpYoutubeId,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpDuration,_tmpIsDownloaded,_tmpDownloadProgress,_tmpVersion,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts downloaded rows. COUNT(*) without GROUP BY always returns one row, so an empty table
   * yields a row holding 0, and the else branch is only a fallback.
   */
  public override suspend fun getDownloadedCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM audio_resources WHERE is_downloaded = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // The query has a single result column, so it is read at index 0; the Long is then
          // narrowed to Int.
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

  /**
   * Adds up file_size over downloaded rows; two rows of 1000 and 2500 give 3500. SQL SUM over zero
   * rows returns NULL, not 0, so with nothing downloaded the caller gets null.
   */
  public override suspend fun getTotalDownloadedSize(): Long? {
    val _sql: String = "SELECT SUM(file_size) FROM audio_resources WHERE is_downloaded = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long?
        if (_stmt.step()) {
          // isNull is checked first because getLong on a NULL column returns 0, which would hide
          // the no-rows case behind a size of 0.
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getLong(0)
          }
        } else {
          // An aggregate without GROUP BY returns one row, so this branch is a fallback that also
          // keeps _result definitely assigned.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns rows with is_downloaded 0 whose updated_at is strictly less than timestamp. For a
   * timestamp of 1000, a row at 999 matches and a row at 1000 does not.
   */
  public override suspend fun getOldNotDownloadedResources(timestamp: Long): List<AudioResourceEntity> {
    val _sql: String = "SELECT * FROM audio_resources WHERE updated_at < ? AND is_downloaded = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bound as a Long, so the comparison with the integer updated_at column is numeric.
        _stmt.bindLong(_argIndex, timestamp)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_stmt, "audio_type")
        val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
        val _columnIndexOfYoutubeId: Int = getColumnIndexOrThrow(_stmt, "youtube_id")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "file_path")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _result: MutableList<AudioResourceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AudioResourceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLessonId: String
          _tmpLessonId = _stmt.getText(_columnIndexOfLessonId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpAudioType: String
          _tmpAudioType = _stmt.getText(_columnIndexOfAudioType)
          val _tmpAudioUrl: String
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
          val _tmpYoutubeId: String
          _tmpYoutubeId = _stmt.getText(_columnIndexOfYoutubeId)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          _item = AudioResourceEntity(_tmpId,_tmpLessonId,_tmpTitle,_tmpLanguage,_tmpAudioType,_tmpAudioUrl,_tmpYoutubeId,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpDuration,_tmpIsDownloaded,_tmpDownloadProgress,_tmpVersion,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes only download_progress for one id. updated_at is left as it was, so progress writes do
   * not move a row in or out of getOldNotDownloadedResources. An unknown id updates nothing.
   */
  public override suspend fun updateDownloadProgress(id: String, progress: Int): Unit {
    val _sql: String = "UPDATE audio_resources SET download_progress = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, progress.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        // A single step() executes the UPDATE. Its return value is ignored, so callers are not
        // told how many rows changed; the same holds for every step-only write below.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets the downloaded flag, file path, file size and updated_at together in one statement,
   * leaving download_progress untouched. Passing a null filePath stores NULL in file_path.
   */
  public override suspend fun markAsDownloaded(
    id: String,
    isDownloaded: Boolean,
    filePath: String?,
    fileSize: Long,
    updatedAt: Long,
  ): Unit {
    val _sql: String = "UPDATE audio_resources SET is_downloaded = ?, file_path = ?, file_size = ?, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Encoded as 1 or 0 like the adapters, so the is_downloaded = 1 queries pick up the
        // change.
        val _tmp: Int = if (isDownloaded) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        // A null filePath is stored as SQL NULL, which the row mappers read back as a null
        // filePath.
        if (filePath == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, filePath)
        }
        _argIndex = 3
        _stmt.bindLong(_argIndex, fileSize)
        _argIndex = 4
        _stmt.bindLong(_argIndex, updatedAt)
        // id takes placeholder 5 because the WHERE clause follows the four SET values.
        _argIndex = 5
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stores a new playback position and updated_at for one id; the Int position is widened to a
   * 64-bit value when bound.
   */
  public override suspend fun updatePlaybackPosition(
    id: String,
    position: Int,
    updatedAt: Long,
  ): Unit {
    val _sql: String = "UPDATE audio_resources SET last_played_position = ?, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, position.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds one inside SQL with play_count + 1 instead of reading, adding and writing back from
   * Kotlin, so each call adds exactly one even when calls overlap. A stored 4 becomes 5, and
   * updated_at is set to the given value.
   */
  public override suspend fun incrementPlayCount(id: String, updatedAt: Long): Unit {
    val _sql: String = "UPDATE audio_resources SET play_count = play_count + 1, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets the favorite flag, stored as 1 or 0, and updated_at for one id. Repeating the same value
   * changes only updated_at.
   */
  public override suspend fun updateFavoriteStatus(
    id: String,
    isFavorite: Boolean,
    updatedAt: Long,
  ): Unit {
    val _sql: String = "UPDATE audio_resources SET is_favorite = ?, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Same boolean encoding as the adapters, so getFavoriteAudioResources sees the new value.
        val _tmp: Int = if (isFavorite) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Replaces the version text for one id and stamps updated_at; the version string is stored
   * exactly as given.
   */
  public override suspend fun updateVersion(
    id: String,
    version: String,
    updatedAt: Long,
  ): Unit {
    val _sql: String = "UPDATE audio_resources SET version = ?, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, version)
        _argIndex = 2
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes by id without needing an entity, with the same effect as deleteAudioResource.
   */
  public override suspend fun deleteAudioResourceById(id: String): Unit {
    val _sql: String = "DELETE FROM audio_resources WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row of the lesson in all languages, since only lesson_id is matched.
   */
  public override suspend fun deleteAudioResourcesByLesson(lessonId: String): Unit {
    val _sql: String = "DELETE FROM audio_resources WHERE lesson_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, lessonId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes rows that are neither marked downloaded nor in progress: is_downloaded 0 and
   * download_progress exactly 0. A row at progress 30, or one marked downloaded, is kept.
   */
  public override suspend fun deleteNotDownloadedResources(): Unit {
    val _sql: String = "DELETE FROM audio_resources WHERE is_downloaded = 0 AND download_progress = 0"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column is bound as text or a 64-bit integer directly, with booleans
     * handled inline, so this DAO needs no converter classes.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
