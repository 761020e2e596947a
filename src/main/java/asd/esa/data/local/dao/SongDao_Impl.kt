/*
 * Implements the song data-access contract on top of a Room database, mapping each SongEntity to
 * one row of the `songs` table and back. Writes go through three prebuilt statement adapters
 * (insert-or-replace, delete by id, full update by id) or through small single-statement
 * UPDATE/DELETE methods, each run in a write transaction. Reads either run once as suspend calls
 * or return Flows that re-run their query whenever the `songs` table changes. Every row read
 * repeats the same column-to-field mapping, so the column list, the bind positions and the
 * SongEntity constructor order must be kept in step. Two refresh methods wrap inherited default
 * logic in a single transaction.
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
import asd.esa.data.local.entity.SongEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Every method shares one RoomDatabase, which supplies the connections. The warning suppressions
 * apply to the whole class.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SongDao_Impl(
  __db: RoomDatabase,
) : SongDao {
  /**
   * Used by every method to get connections, run transactions and register Flow observers on the
   * `songs` table. It is set once in init and never reassigned.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insertSong and insertSongs, so the INSERT text and its bind
   * order are defined in a single place.
   */
  private val __insertAdapterOfSongEntity: EntityInsertAdapter<SongEntity>

  /**
   * Deletes match on id alone, so only the id of the passed entity matters to deleteSong. Every
   * other field of that entity is ignored.
   */
  private val __deleteAdapterOfSongEntity: EntityDeleteOrUpdateAdapter<SongEntity>

  /**
   * Rewrites all 21 columns of the row whose id equals the entity's id. updateSong is its only
   * user.
   */
  private val __updateAdapterOfSongEntity: EntityDeleteOrUpdateAdapter<SongEntity>
  /**
   * The three adapters keep no per-call state and capture nothing from the database. Building them
   * here means each call only binds values and executes.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfSongEntity = object : EntityInsertAdapter<SongEntity>() {
      // The 21 column names here must stay in the same order as the bind positions 1 to 21 in
      // bind() below. Moving a column without renumbering its bind would silently write values
      // into the wrong columns. With OR REPLACE, a row that breaks a uniqueness constraint removes
      // the conflicting row and inserts the new one in its place, so re-inserting an existing song
      // overwrites every column instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `songs` (`id`,`name`,`url`,`cover`,`language`,`description`,`recommended_by`,`author`,`letter`,`is_downloaded`,`local_file_path`,`download_progress`,`file_size`,`duration_ms`,`last_played_position`,`play_count`,`is_favorite`,`last_played_at`,`created_at`,`updated_at`,`sync_version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind positions are 1-based and follow the column list above: 1 is id, 21 is sync_version.
      // Each position is bound before the adapter executes the statement for one entity.
      protected override fun bind(statement: SQLiteStatement, entity: SongEntity) {
        // SQLite integers are 64-bit, so Int fields are widened with toLong(). Widening keeps the
        // value exactly.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.url)
        statement.bindText(4, entity.cover)
        statement.bindText(5, entity.language)
        statement.bindText(6, entity.description)
        statement.bindText(7, entity.recommendedBy)
        statement.bindText(8, entity.author)
        statement.bindText(9, entity.letter)
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0. Readers turn it back with `!= 0`, and the queries that filter on
        // `is_downloaded = 1` depend on this exact encoding.
        val _tmp: Int = if (entity.isDownloaded) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        // The local path is the only nullable text column. A missing path is stored as SQL NULL
        // rather than as an empty string, and readers check isNull() before reading it back.
        val _tmpLocalFilePath: String? = entity.localFilePath
        if (_tmpLocalFilePath == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLocalFilePath)
        }
        // downloadProgress, durationMs, lastPlayedPosition and playCount are Ints that are widened
        // here. Readers narrow them back with toInt(), so the round trip is exact only for values
        // inside the Int range.
        statement.bindLong(12, entity.downloadProgress.toLong())
        // fileSize, createdAt, updatedAt and syncVersion are already Long and are bound as they
        // are.
        statement.bindLong(13, entity.fileSize)
        statement.bindLong(14, entity.durationMs.toLong())
        statement.bindLong(15, entity.lastPlayedPosition.toLong())
        statement.bindLong(16, entity.playCount.toLong())
        val _tmp_1: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(17, _tmp_1.toLong())
        // A song that has never been played keeps last_played_at as NULL. getRecentlyPlayedSongs
        // filters on this, so storing 0 instead of NULL would make such songs show up there.
        val _tmpLastPlayedAt: Long? = entity.lastPlayedAt
        if (_tmpLastPlayedAt == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpLastPlayedAt)
        }
        statement.bindLong(19, entity.createdAt)
        statement.bindLong(20, entity.updatedAt)
        statement.bindLong(21, entity.syncVersion)
      }
    }
    // handle() executes this once per entity passed in.
    this.__deleteAdapterOfSongEntity = object : EntityDeleteOrUpdateAdapter<SongEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `songs` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SongEntity) {
        // Position 1 is the single placeholder in `WHERE id = ?`. If no row has that id, the
        // statement deletes nothing and raises no error.
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfSongEntity = object : EntityDeleteOrUpdateAdapter<SongEntity>() {
      // OR ABORT makes a constraint violation cancel this statement and raise an error, rather
      // than replace or skip rows. The trailing WHERE placeholder is position 22, so this text has
      // one more placeholder than the insert.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `songs` SET `id` = ?,`name` = ?,`url` = ?,`cover` = ?,`language` = ?,`description` = ?,`recommended_by` = ?,`author` = ?,`letter` = ?,`is_downloaded` = ?,`local_file_path` = ?,`download_progress` = ?,`file_size` = ?,`duration_ms` = ?,`last_played_position` = ?,`play_count` = ?,`is_favorite` = ?,`last_played_at` = ?,`created_at` = ?,`updated_at` = ?,`sync_version` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SongEntity) {
        // The id is bound twice: here as the new value and at position 22 as the row to match.
        // Updating a song with id 7 gives `SET id = 7 ... WHERE id = 7`, so the key stays the same
        // and only the other 20 columns change. Positions 2 to 21 mirror the insert binding
        // exactly.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.url)
        statement.bindText(4, entity.cover)
        statement.bindText(5, entity.language)
        statement.bindText(6, entity.description)
        statement.bindText(7, entity.recommendedBy)
        statement.bindText(8, entity.author)
        statement.bindText(9, entity.letter)
        val _tmp: Int = if (entity.isDownloaded) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmpLocalFilePath: String? = entity.localFilePath
        if (_tmpLocalFilePath == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLocalFilePath)
        }
        statement.bindLong(12, entity.downloadProgress.toLong())
        statement.bindLong(13, entity.fileSize)
        statement.bindLong(14, entity.durationMs.toLong())
        statement.bindLong(15, entity.lastPlayedPosition.toLong())
        statement.bindLong(16, entity.playCount.toLong())
        val _tmp_1: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(17, _tmp_1.toLong())
        val _tmpLastPlayedAt: Long? = entity.lastPlayedAt
        if (_tmpLastPlayedAt == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpLastPlayedAt)
        }
        statement.bindLong(19, entity.createdAt)
        statement.bindLong(20, entity.updatedAt)
        statement.bindLong(21, entity.syncVersion)
        // This fills the WHERE placeholder. An id that matches no row updates nothing and raises
        // no error.
        statement.bindLong(22, entity.id.toLong())
      }
    }
  }

  /**
   * The two flags are isReadOnly = false and inTransaction = true, so the insert runs on a
   * writable connection inside its own transaction. Observers of `songs` are notified once it
   * commits.
   */
  public override suspend fun insertSong(song: SongEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSongEntity.insert(_connection, song)
  }

  /**
   * The whole list is inserted in one transaction. If any row throws, nothing in the batch is
   * committed. An empty list executes nothing.
   */
  public override suspend fun insertSongs(songs: List<SongEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSongEntity.insert(_connection, songs)
  }

  /**
   * handle() returns the number of rows deleted, but that count is discarded here, so callers
   * cannot tell whether a row existed.
   */
  public override suspend fun deleteSong(song: SongEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfSongEntity.handle(_connection, song)
  }

  /**
   * As with delete, the affected-row count is not returned. An entity whose id is not stored
   * leaves the table unchanged.
   */
  public override suspend fun updateSong(song: SongEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfSongEntity.handle(_connection, song)
  }

  /**
   * Runs the interface's own default body for this method inside one database transaction. Every
   * DAO call it makes therefore commits together or not at all, and Flow observers see only the
   * final state rather than a partly refreshed table.
   */
  public override suspend fun refreshSongsForLanguage(language: String, songs: List<SongEntity>): Unit = performInTransactionSuspending(__db) {
    super@SongDao_Impl.refreshSongsForLanguage(language, songs)
  }

  /**
   * Same pattern as refreshSongsForLanguage: the inherited default body runs within a single
   * transaction. An exception thrown from that body rolls back all of its changes.
   */
  public override suspend fun cleanAndRefreshCache(language: String, songs: List<SongEntity>): Unit = performInTransactionSuspending(__db) {
    super@SongDao_Impl.cleanAndRefreshCache(language, songs)
  }

  /**
   * The returned Flow runs the query when collected and runs it again after each committed change
   * to `songs`, emitting a fresh list every time. Rows come out in ascending id order.
   */
  public override fun getAllSongs(): Flow<List<SongEntity>> {
    // `SELECT *` means the columns are looked up by name below, not by position, so adding or
    // reordering table columns does not shift the mapping.
    val _sql: String = "SELECT * FROM songs ORDER BY id ASC"
    // The false argument means the query runs without a transaction. The array lists the table
    // whose invalidation triggers a re-query. A query that read another table would need that
    // table listed here too, or changes to it would not re-emit.
    return createFlow(__db, false, arrayOf("songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the prepared statement even if a column lookup or a row conversion
      // throws. An exception then reaches the Flow's collector.
      try {
        // getColumnIndexOrThrow fails immediately if a column is missing from the result, which
        // surfaces a schema mismatch before any row is read. The indexes are found once per run
        // and reused for every row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfRecommendedBy: Int = getColumnIndexOrThrow(_stmt, "recommended_by")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfLetter: Int = getColumnIndexOrThrow(_stmt, "letter")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfLocalFilePath: Int = getColumnIndexOrThrow(_stmt, "local_file_path")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "duration_ms")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _columnIndexOfLastPlayedAt: Int = getColumnIndexOrThrow(_stmt, "last_played_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfSyncVersion: Int = getColumnIndexOrThrow(_stmt, "sync_version")
        // A new list is built on every run. With no matching rows the Flow emits an empty list,
        // never null.
        val _result: MutableList<SongEntity> = mutableListOf()
        // step() moves to the next row and returns false after the last one, so each iteration
        // builds exactly one SongEntity.
        while (_stmt.step()) {
          val _item: SongEntity
          val _tmpId: Int
          // The id is read as a 64-bit integer and narrowed back to the entity's Int type.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          // The text columns other than local_file_path are read without a null check, because the
          // entity declares them as non-null Strings.
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpCover: String
          _tmpCover = _stmt.getText(_columnIndexOfCover)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpRecommendedBy: String
          _tmpRecommendedBy = _stmt.getText(_columnIndexOfRecommendedBy)
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpLetter: String
          _tmpLetter = _stmt.getText(_columnIndexOfLetter)
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          // Any nonzero stored value counts as true, not only 1. For example, 1 reads as true, 0
          // as false, and 2 would also read as true.
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          // The nullable columns are tested with isNull() first, so a NULL becomes a Kotlin null
          // rather than a default value.
          val _tmpLocalFilePath: String?
          if (_stmt.isNull(_columnIndexOfLocalFilePath)) {
            _tmpLocalFilePath = null
          } else {
            _tmpLocalFilePath = _stmt.getText(_columnIndexOfLocalFilePath)
          }
          val _tmpDownloadProgress: Int
          // Narrowing with toInt() keeps only the low 32 bits. A stored 3,000,000,000 would come
          // back as -1,294,967,296, so these fields rely on values staying within the Int range.
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDurationMs: Int
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs).toInt()
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          // last_played_at gets the same null test as the local path: NULL maps to null, and any
          // stored timestamp is returned unchanged as a Long.
          val _tmpLastPlayedAt: Long?
          if (_stmt.isNull(_columnIndexOfLastPlayedAt)) {
            _tmpLastPlayedAt = null
          } else {
            _tmpLastPlayedAt = _stmt.getLong(_columnIndexOfLastPlayedAt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncVersion: Long
          _tmpSyncVersion = _stmt.getLong(_columnIndexOfSyncVersion)
          // The arguments are positional, so their order must match the SongEntity constructor's
          // parameter order. Swapping two same-typed fields, such as createdAt and updatedAt,
          // would compile and silently mix them up.
          _item = SongEntity(_tmpId,_tmpName,_tmpUrl,_tmpCover,_tmpLanguage,_tmpDescription,_tmpRecommendedBy,_tmpAuthor,_tmpLetter,_tmpIsDownloaded,_tmpLocalFilePath,_tmpDownloadProgress,_tmpFileSize,_tmpDurationMs,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite,_tmpLastPlayedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncVersion)
          _result.add(_item)
        }
        // The list is the value of the try block and becomes this emission of the Flow.
        _result
      } finally {
        // Closing here releases the prepared statement after every run. The next invalidation
        // prepares a fresh one.
        _stmt.close()
      }
    }
  }

  /**
   * Like getAllSongs, but limited to one language and re-emitted on any change to `songs`,
   * including changes to other languages' rows.
   */
  public override fun getSongsByLanguage(language: String): Flow<List<SongEntity>> {
    // The language comparison is exact equality under the column's collation. Under SQLite's
    // default collation, text comparison is case-sensitive.
    val _sql: String = "SELECT * FROM songs WHERE language = ? ORDER BY id ASC"
    return createFlow(__db, false, arrayOf("songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding happens inside the block, so every re-run binds the same captured language
        // value.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, language)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfRecommendedBy: Int = getColumnIndexOrThrow(_stmt, "recommended_by")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfLetter: Int = getColumnIndexOrThrow(_stmt, "letter")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfLocalFilePath: Int = getColumnIndexOrThrow(_stmt, "local_file_path")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "duration_ms")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _columnIndexOfLastPlayedAt: Int = getColumnIndexOrThrow(_stmt, "last_played_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfSyncVersion: Int = getColumnIndexOrThrow(_stmt, "sync_version")
        // The same per-row mapping follows as in getAllSongs. A change to the column handling must
        // be made in every query method.
        val _result: MutableList<SongEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SongEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpCover: String
          _tmpCover = _stmt.getText(_columnIndexOfCover)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpRecommendedBy: String
          _tmpRecommendedBy = _stmt.getText(_columnIndexOfRecommendedBy)
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpLetter: String
          _tmpLetter = _stmt.getText(_columnIndexOfLetter)
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          val _tmpLocalFilePath: String?
          if (_stmt.isNull(_columnIndexOfLocalFilePath)) {
            _tmpLocalFilePath = null
          } else {
            _tmpLocalFilePath = _stmt.getText(_columnIndexOfLocalFilePath)
          }
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDurationMs: Int
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs).toInt()
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpLastPlayedAt: Long?
          if (_stmt.isNull(_columnIndexOfLastPlayedAt)) {
            _tmpLastPlayedAt = null
          } else {
            _tmpLastPlayedAt = _stmt.getLong(_columnIndexOfLastPlayedAt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncVersion: Long
          _tmpSyncVersion = _stmt.getLong(_columnIndexOfSyncVersion)
          _item = SongEntity(_tmpId,_tmpName,_tmpUrl,_tmpCover,_tmpLanguage,_tmpDescription,_tmpRecommendedBy,_tmpAuthor,_tmpLetter,_tmpIsDownloaded,_tmpLocalFilePath,_tmpDownloadProgress,_tmpFileSize,_tmpDurationMs,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite,_tmpLastPlayedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot lookup that returns a single song or null. Unlike getSongByIdFlow, it does not
   * observe later changes.
   */
  public override suspend fun getSongById(id: Int): SongEntity? {
    val _sql: String = "SELECT * FROM songs WHERE id = ?"
    // The flags are isReadOnly = true and inTransaction = false: a plain read with no write lock
    // and no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfRecommendedBy: Int = getColumnIndexOrThrow(_stmt, "recommended_by")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfLetter: Int = getColumnIndexOrThrow(_stmt, "letter")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfLocalFilePath: Int = getColumnIndexOrThrow(_stmt, "local_file_path")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "duration_ms")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _columnIndexOfLastPlayedAt: Int = getColumnIndexOrThrow(_stmt, "last_played_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfSyncVersion: Int = getColumnIndexOrThrow(_stmt, "sync_version")
        // step() is called at most once, so only the first row is mapped. A missing id gives null
        // and does not throw.
        val _result: SongEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpCover: String
          _tmpCover = _stmt.getText(_columnIndexOfCover)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpRecommendedBy: String
          _tmpRecommendedBy = _stmt.getText(_columnIndexOfRecommendedBy)
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpLetter: String
          _tmpLetter = _stmt.getText(_columnIndexOfLetter)
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          val _tmpLocalFilePath: String?
          if (_stmt.isNull(_columnIndexOfLocalFilePath)) {
            _tmpLocalFilePath = null
          } else {
            _tmpLocalFilePath = _stmt.getText(_columnIndexOfLocalFilePath)
          }
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDurationMs: Int
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs).toInt()
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpLastPlayedAt: Long?
          if (_stmt.isNull(_columnIndexOfLastPlayedAt)) {
            _tmpLastPlayedAt = null
          } else {
            _tmpLastPlayedAt = _stmt.getLong(_columnIndexOfLastPlayedAt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncVersion: Long
          _tmpSyncVersion = _stmt.getLong(_columnIndexOfSyncVersion)
          _result = SongEntity(_tmpId,_tmpName,_tmpUrl,_tmpCover,_tmpLanguage,_tmpDescription,_tmpRecommendedBy,_tmpAuthor,_tmpLetter,_tmpIsDownloaded,_tmpLocalFilePath,_tmpDownloadProgress,_tmpFileSize,_tmpDurationMs,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite,_tmpLastPlayedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncVersion)
        } else {
          // Reached when the query returns no row, i.e. no song has that id.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits null while no song has this id, and emits the song once a row with the id appears. It
   * re-runs after every change to `songs`, so an update to any other song also triggers a new
   * emission.
   */
  public override fun getSongByIdFlow(id: Int): Flow<SongEntity?> {
    val _sql: String = "SELECT * FROM songs WHERE id = ?"
    return createFlow(__db, false, arrayOf("songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfRecommendedBy: Int = getColumnIndexOrThrow(_stmt, "recommended_by")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfLetter: Int = getColumnIndexOrThrow(_stmt, "letter")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfLocalFilePath: Int = getColumnIndexOrThrow(_stmt, "local_file_path")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "duration_ms")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _columnIndexOfLastPlayedAt: Int = getColumnIndexOrThrow(_stmt, "last_played_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfSyncVersion: Int = getColumnIndexOrThrow(_stmt, "sync_version")
        // A single optional result, matching getSongById. Both methods map rows the same way, so
        // edits to one should be mirrored in the other.
        val _result: SongEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpCover: String
          _tmpCover = _stmt.getText(_columnIndexOfCover)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpRecommendedBy: String
          _tmpRecommendedBy = _stmt.getText(_columnIndexOfRecommendedBy)
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpLetter: String
          _tmpLetter = _stmt.getText(_columnIndexOfLetter)
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          val _tmpLocalFilePath: String?
          if (_stmt.isNull(_columnIndexOfLocalFilePath)) {
            _tmpLocalFilePath = null
          } else {
            _tmpLocalFilePath = _stmt.getText(_columnIndexOfLocalFilePath)
          }
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDurationMs: Int
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs).toInt()
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpLastPlayedAt: Long?
          if (_stmt.isNull(_columnIndexOfLastPlayedAt)) {
            _tmpLastPlayedAt = null
          } else {
            _tmpLastPlayedAt = _stmt.getLong(_columnIndexOfLastPlayedAt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncVersion: Long
          _tmpSyncVersion = _stmt.getLong(_columnIndexOfSyncVersion)
          _result = SongEntity(_tmpId,_tmpName,_tmpUrl,_tmpCover,_tmpLanguage,_tmpDescription,_tmpRecommendedBy,_tmpAuthor,_tmpLetter,_tmpIsDownloaded,_tmpLocalFilePath,_tmpDownloadProgress,_tmpFileSize,_tmpDurationMs,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite,_tmpLastPlayedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncVersion)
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
   * Substring search across three text columns, limited to one language and kept live through the
   * Flow.
   */
  public override fun searchSongs(language: String, searchQuery: String): Flow<List<SongEntity>> {
    // The OR conditions are in parentheses so the language filter applies to all three matches.
    // Each `'%' || ? || '%'` wraps the query in wildcards. For example, searching "ab" builds
    // "%ab%", which matches a name "Cabin". SQLite's LIKE ignores case only for ASCII letters by
    // default. A `%` or `_` typed into the query acts as a wildcard, and an empty query matches
    // every non-null value in that language. trimMargin() removes the `|` margins before the SQL
    // is prepared.
    val _sql: String = """
        |
        |        SELECT * FROM songs 
        |        WHERE language = ? 
        |        AND (name LIKE '%' || ? || '%' 
        |        OR author LIKE '%' || ? || '%'
        |        OR letter LIKE '%' || ? || '%')
        |        ORDER BY id ASC
        |    
        """.trimMargin()
    // The SQL string is built once per call, outside the block. Each re-run only prepares it and
    // binds the values.
    return createFlow(__db, false, arrayOf("songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The placeholders are numbered in order of appearance: 1 is the language, and 2 to 4 are
        // the name, author and letter patterns. The same query text is bound three times because
        // SQL `?` placeholders cannot be reused.
        _stmt.bindText(_argIndex, language)
        _argIndex = 2
        _stmt.bindText(_argIndex, searchQuery)
        _argIndex = 3
        _stmt.bindText(_argIndex, searchQuery)
        _argIndex = 4
        _stmt.bindText(_argIndex, searchQuery)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfRecommendedBy: Int = getColumnIndexOrThrow(_stmt, "recommended_by")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfLetter: Int = getColumnIndexOrThrow(_stmt, "letter")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfLocalFilePath: Int = getColumnIndexOrThrow(_stmt, "local_file_path")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "duration_ms")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _columnIndexOfLastPlayedAt: Int = getColumnIndexOrThrow(_stmt, "last_played_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfSyncVersion: Int = getColumnIndexOrThrow(_stmt, "sync_version")
        val _result: MutableList<SongEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SongEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpCover: String
          _tmpCover = _stmt.getText(_columnIndexOfCover)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpRecommendedBy: String
          _tmpRecommendedBy = _stmt.getText(_columnIndexOfRecommendedBy)
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpLetter: String
          _tmpLetter = _stmt.getText(_columnIndexOfLetter)
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          val _tmpLocalFilePath: String?
          if (_stmt.isNull(_columnIndexOfLocalFilePath)) {
            _tmpLocalFilePath = null
          } else {
            _tmpLocalFilePath = _stmt.getText(_columnIndexOfLocalFilePath)
          }
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDurationMs: Int
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs).toInt()
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpLastPlayedAt: Long?
          if (_stmt.isNull(_columnIndexOfLastPlayedAt)) {
            _tmpLastPlayedAt = null
          } else {
            _tmpLastPlayedAt = _stmt.getLong(_columnIndexOfLastPlayedAt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncVersion: Long
          _tmpSyncVersion = _stmt.getLong(_columnIndexOfSyncVersion)
          _item = SongEntity(_tmpId,_tmpName,_tmpUrl,_tmpCover,_tmpLanguage,_tmpDescription,_tmpRecommendedBy,_tmpAuthor,_tmpLetter,_tmpIsDownloaded,_tmpLocalFilePath,_tmpDownloadProgress,_tmpFileSize,_tmpDurationMs,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite,_tmpLastPlayedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists all favourites across languages, sorted by name rather than by id.
   */
  public override fun getFavoriteSongs(): Flow<List<SongEntity>> {
    // `is_favorite = 1` depends on the 1/0 encoding used by the adapters and by
    // updateFavoriteStatus. Name sorting uses SQLite's default text ordering, which compares
    // bytes, so uppercase letters sort before lowercase.
    val _sql: String = "SELECT * FROM songs WHERE is_favorite = 1 ORDER BY name ASC"
    return createFlow(__db, false, arrayOf("songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfRecommendedBy: Int = getColumnIndexOrThrow(_stmt, "recommended_by")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfLetter: Int = getColumnIndexOrThrow(_stmt, "letter")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfLocalFilePath: Int = getColumnIndexOrThrow(_stmt, "local_file_path")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "duration_ms")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _columnIndexOfLastPlayedAt: Int = getColumnIndexOrThrow(_stmt, "last_played_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfSyncVersion: Int = getColumnIndexOrThrow(_stmt, "sync_version")
        val _result: MutableList<SongEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SongEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpCover: String
          _tmpCover = _stmt.getText(_columnIndexOfCover)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpRecommendedBy: String
          _tmpRecommendedBy = _stmt.getText(_columnIndexOfRecommendedBy)
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpLetter: String
          _tmpLetter = _stmt.getText(_columnIndexOfLetter)
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          val _tmpLocalFilePath: String?
          if (_stmt.isNull(_columnIndexOfLocalFilePath)) {
            _tmpLocalFilePath = null
          } else {
            _tmpLocalFilePath = _stmt.getText(_columnIndexOfLocalFilePath)
          }
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDurationMs: Int
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs).toInt()
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpLastPlayedAt: Long?
          if (_stmt.isNull(_columnIndexOfLastPlayedAt)) {
            _tmpLastPlayedAt = null
          } else {
            _tmpLastPlayedAt = _stmt.getLong(_columnIndexOfLastPlayedAt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncVersion: Long
          _tmpSyncVersion = _stmt.getLong(_columnIndexOfSyncVersion)
          _item = SongEntity(_tmpId,_tmpName,_tmpUrl,_tmpCover,_tmpLanguage,_tmpDescription,_tmpRecommendedBy,_tmpAuthor,_tmpLetter,_tmpIsDownloaded,_tmpLocalFilePath,_tmpDownloadProgress,_tmpFileSize,_tmpDurationMs,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite,_tmpLastPlayedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The favourites list for a single language, sorted by name as in getFavoriteSongs.
   */
  public override fun getFavoriteSongsByLanguage(language: String): Flow<List<SongEntity>> {
    // The one bound placeholder is the language. The favourite flag is fixed in the SQL text.
    val _sql: String = "SELECT * FROM songs WHERE is_favorite = 1 AND language = ? ORDER BY name ASC"
    return createFlow(__db, false, arrayOf("songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, language)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfRecommendedBy: Int = getColumnIndexOrThrow(_stmt, "recommended_by")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfLetter: Int = getColumnIndexOrThrow(_stmt, "letter")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfLocalFilePath: Int = getColumnIndexOrThrow(_stmt, "local_file_path")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "duration_ms")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _columnIndexOfLastPlayedAt: Int = getColumnIndexOrThrow(_stmt, "last_played_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfSyncVersion: Int = getColumnIndexOrThrow(_stmt, "sync_version")
        val _result: MutableList<SongEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SongEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpCover: String
          _tmpCover = _stmt.getText(_columnIndexOfCover)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpRecommendedBy: String
          _tmpRecommendedBy = _stmt.getText(_columnIndexOfRecommendedBy)
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpLetter: String
          _tmpLetter = _stmt.getText(_columnIndexOfLetter)
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          val _tmpLocalFilePath: String?
          if (_stmt.isNull(_columnIndexOfLocalFilePath)) {
            _tmpLocalFilePath = null
          } else {
            _tmpLocalFilePath = _stmt.getText(_columnIndexOfLocalFilePath)
          }
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDurationMs: Int
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs).toInt()
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpLastPlayedAt: Long?
          if (_stmt.isNull(_columnIndexOfLastPlayedAt)) {
            _tmpLastPlayedAt = null
          } else {
            _tmpLastPlayedAt = _stmt.getLong(_columnIndexOfLastPlayedAt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncVersion: Long
          _tmpSyncVersion = _stmt.getLong(_columnIndexOfSyncVersion)
          _item = SongEntity(_tmpId,_tmpName,_tmpUrl,_tmpCover,_tmpLanguage,_tmpDescription,_tmpRecommendedBy,_tmpAuthor,_tmpLetter,_tmpIsDownloaded,_tmpLocalFilePath,_tmpDownloadProgress,_tmpFileSize,_tmpDurationMs,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite,_tmpLastPlayedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns at most `limit` songs, newest play first. Songs that have never been played, whose
   * last_played_at is NULL, are excluded.
   */
  public override fun getRecentlyPlayedSongs(limit: Int): Flow<List<SongEntity>> {
    // The `IS NOT NULL` filter must stay: if it were removed, a descending sort would place NULL
    // rows after every dated row, but they would still fill leftover places whenever fewer than
    // `limit` songs have been played.
    val _sql: String = "SELECT * FROM songs WHERE last_played_at IS NOT NULL ORDER BY last_played_at DESC LIMIT ?"
    return createFlow(__db, false, arrayOf("songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // In SQLite a negative LIMIT means no upper bound and a LIMIT of 0 returns no rows. For
        // example, a limit of 5 with 3 played songs yields 3 rows.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfRecommendedBy: Int = getColumnIndexOrThrow(_stmt, "recommended_by")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfLetter: Int = getColumnIndexOrThrow(_stmt, "letter")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfLocalFilePath: Int = getColumnIndexOrThrow(_stmt, "local_file_path")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "duration_ms")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _columnIndexOfLastPlayedAt: Int = getColumnIndexOrThrow(_stmt, "last_played_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfSyncVersion: Int = getColumnIndexOrThrow(_stmt, "sync_version")
        val _result: MutableList<SongEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SongEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpCover: String
          _tmpCover = _stmt.getText(_columnIndexOfCover)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpRecommendedBy: String
          _tmpRecommendedBy = _stmt.getText(_columnIndexOfRecommendedBy)
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpLetter: String
          _tmpLetter = _stmt.getText(_columnIndexOfLetter)
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          val _tmpLocalFilePath: String?
          if (_stmt.isNull(_columnIndexOfLocalFilePath)) {
            _tmpLocalFilePath = null
          } else {
            _tmpLocalFilePath = _stmt.getText(_columnIndexOfLocalFilePath)
          }
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDurationMs: Int
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs).toInt()
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpLastPlayedAt: Long?
          if (_stmt.isNull(_columnIndexOfLastPlayedAt)) {
            _tmpLastPlayedAt = null
          } else {
            _tmpLastPlayedAt = _stmt.getLong(_columnIndexOfLastPlayedAt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncVersion: Long
          _tmpSyncVersion = _stmt.getLong(_columnIndexOfSyncVersion)
          _item = SongEntity(_tmpId,_tmpName,_tmpUrl,_tmpCover,_tmpLanguage,_tmpDescription,_tmpRecommendedBy,_tmpAuthor,_tmpLetter,_tmpIsDownloaded,_tmpLocalFilePath,_tmpDownloadProgress,_tmpFileSize,_tmpDurationMs,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite,_tmpLastPlayedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Ranks songs that have been played at least once by play count. The limit follows the same
   * SQLite rules as in getRecentlyPlayedSongs.
   */
  public override fun getMostPlayedSongs(limit: Int): Flow<List<SongEntity>> {
    // Ties on play_count are broken by the latest play. For example, counts (A 4, B 4, C 9), with
    // B played after A, give the order C, B, A. SQLite sorts NULL below every value, so a tied
    // song with no last_played_at comes last in DESC order.
    val _sql: String = "SELECT * FROM songs WHERE play_count > 0 ORDER BY play_count DESC, last_played_at DESC LIMIT ?"
    return createFlow(__db, false, arrayOf("songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfRecommendedBy: Int = getColumnIndexOrThrow(_stmt, "recommended_by")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfLetter: Int = getColumnIndexOrThrow(_stmt, "letter")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfLocalFilePath: Int = getColumnIndexOrThrow(_stmt, "local_file_path")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "duration_ms")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _columnIndexOfLastPlayedAt: Int = getColumnIndexOrThrow(_stmt, "last_played_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfSyncVersion: Int = getColumnIndexOrThrow(_stmt, "sync_version")
        val _result: MutableList<SongEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SongEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpCover: String
          _tmpCover = _stmt.getText(_columnIndexOfCover)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpRecommendedBy: String
          _tmpRecommendedBy = _stmt.getText(_columnIndexOfRecommendedBy)
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpLetter: String
          _tmpLetter = _stmt.getText(_columnIndexOfLetter)
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          val _tmpLocalFilePath: String?
          if (_stmt.isNull(_columnIndexOfLocalFilePath)) {
            _tmpLocalFilePath = null
          } else {
            _tmpLocalFilePath = _stmt.getText(_columnIndexOfLocalFilePath)
          }
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDurationMs: Int
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs).toInt()
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpLastPlayedAt: Long?
          if (_stmt.isNull(_columnIndexOfLastPlayedAt)) {
            _tmpLastPlayedAt = null
          } else {
            _tmpLastPlayedAt = _stmt.getLong(_columnIndexOfLastPlayedAt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncVersion: Long
          _tmpSyncVersion = _stmt.getLong(_columnIndexOfSyncVersion)
          _item = SongEntity(_tmpId,_tmpName,_tmpUrl,_tmpCover,_tmpLanguage,_tmpDescription,_tmpRecommendedBy,_tmpAuthor,_tmpLetter,_tmpIsDownloaded,_tmpLocalFilePath,_tmpDownloadProgress,_tmpFileSize,_tmpDurationMs,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite,_tmpLastPlayedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Every song flagged as downloaded, in any language.
   */
  public override fun getDownloadedSongs(): Flow<List<SongEntity>> {
    // With no ORDER BY, SQLite does not guarantee a row order, so consumers that need a stable
    // order must sort the list themselves.
    val _sql: String = "SELECT * FROM songs WHERE is_downloaded = 1"
    return createFlow(__db, false, arrayOf("songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfRecommendedBy: Int = getColumnIndexOrThrow(_stmt, "recommended_by")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfLetter: Int = getColumnIndexOrThrow(_stmt, "letter")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfLocalFilePath: Int = getColumnIndexOrThrow(_stmt, "local_file_path")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "duration_ms")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _columnIndexOfLastPlayedAt: Int = getColumnIndexOrThrow(_stmt, "last_played_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfSyncVersion: Int = getColumnIndexOrThrow(_stmt, "sync_version")
        val _result: MutableList<SongEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SongEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpCover: String
          _tmpCover = _stmt.getText(_columnIndexOfCover)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpRecommendedBy: String
          _tmpRecommendedBy = _stmt.getText(_columnIndexOfRecommendedBy)
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpLetter: String
          _tmpLetter = _stmt.getText(_columnIndexOfLetter)
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          val _tmpLocalFilePath: String?
          if (_stmt.isNull(_columnIndexOfLocalFilePath)) {
            _tmpLocalFilePath = null
          } else {
            _tmpLocalFilePath = _stmt.getText(_columnIndexOfLocalFilePath)
          }
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDurationMs: Int
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs).toInt()
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpLastPlayedAt: Long?
          if (_stmt.isNull(_columnIndexOfLastPlayedAt)) {
            _tmpLastPlayedAt = null
          } else {
            _tmpLastPlayedAt = _stmt.getLong(_columnIndexOfLastPlayedAt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncVersion: Long
          _tmpSyncVersion = _stmt.getLong(_columnIndexOfSyncVersion)
          _item = SongEntity(_tmpId,_tmpName,_tmpUrl,_tmpCover,_tmpLanguage,_tmpDescription,_tmpRecommendedBy,_tmpAuthor,_tmpLetter,_tmpIsDownloaded,_tmpLocalFilePath,_tmpDownloadProgress,_tmpFileSize,_tmpDurationMs,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite,_tmpLastPlayedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The per-language variant of getDownloadedSongs. It has no ORDER BY either, so its order is
   * also unspecified.
   */
  public override fun getDownloadedSongsByLanguage(language: String): Flow<List<SongEntity>> {
    // The two conditions are joined with AND, so a song must be both downloaded and in the bound
    // language to appear.
    val _sql: String = "SELECT * FROM songs WHERE is_downloaded = 1 AND language = ?"
    return createFlow(__db, false, arrayOf("songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, language)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfRecommendedBy: Int = getColumnIndexOrThrow(_stmt, "recommended_by")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfLetter: Int = getColumnIndexOrThrow(_stmt, "letter")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _columnIndexOfLocalFilePath: Int = getColumnIndexOrThrow(_stmt, "local_file_path")
        val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "download_progress")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "duration_ms")
        val _columnIndexOfLastPlayedPosition: Int = getColumnIndexOrThrow(_stmt, "last_played_position")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "play_count")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _columnIndexOfLastPlayedAt: Int = getColumnIndexOrThrow(_stmt, "last_played_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfSyncVersion: Int = getColumnIndexOrThrow(_stmt, "sync_version")
        val _result: MutableList<SongEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SongEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpCover: String
          _tmpCover = _stmt.getText(_columnIndexOfCover)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpRecommendedBy: String
          _tmpRecommendedBy = _stmt.getText(_columnIndexOfRecommendedBy)
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpLetter: String
          _tmpLetter = _stmt.getText(_columnIndexOfLetter)
          val _tmpIsDownloaded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp != 0
          val _tmpLocalFilePath: String?
          if (_stmt.isNull(_columnIndexOfLocalFilePath)) {
            _tmpLocalFilePath = null
          } else {
            _tmpLocalFilePath = _stmt.getText(_columnIndexOfLocalFilePath)
          }
          val _tmpDownloadProgress: Int
          _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress).toInt()
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDurationMs: Int
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs).toInt()
          val _tmpLastPlayedPosition: Int
          _tmpLastPlayedPosition = _stmt.getLong(_columnIndexOfLastPlayedPosition).toInt()
          val _tmpPlayCount: Int
          _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpLastPlayedAt: Long?
          if (_stmt.isNull(_columnIndexOfLastPlayedAt)) {
            _tmpLastPlayedAt = null
          } else {
            _tmpLastPlayedAt = _stmt.getLong(_columnIndexOfLastPlayedAt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpSyncVersion: Long
          _tmpSyncVersion = _stmt.getLong(_columnIndexOfSyncVersion)
          _item = SongEntity(_tmpId,_tmpName,_tmpUrl,_tmpCover,_tmpLanguage,_tmpDescription,_tmpRecommendedBy,_tmpAuthor,_tmpLetter,_tmpIsDownloaded,_tmpLocalFilePath,_tmpDownloadProgress,_tmpFileSize,_tmpDurationMs,_tmpLastPlayedPosition,_tmpPlayCount,_tmpIsFavorite,_tmpLastPlayedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot count for one language. It is not observed, so call it again to get a fresh value.
   */
  public override suspend fun getSongsCountByLanguage(language: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM songs WHERE language = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, language)
        val _result: Int
        // COUNT(*) always yields exactly one row, 0 when nothing matches, so this branch is taken
        // in practice.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          // A fallback for the case of no result row. It also gives 0, so callers cannot tell the
          // two cases apart.
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the highest sync_version stored for a language, or null when there is nothing to
   * compare.
   */
  public override suspend fun getLatestSyncVersion(language: String): Long? {
    // MAX over no rows still returns one row, but its value is NULL. For example, stored versions
    // 3 and 5 give 5, and a language with no songs gives null.
    val _sql: String = "SELECT MAX(sync_version) FROM songs WHERE language = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, language)
        val _result: Long?
        if (_stmt.step()) {
          // The aggregate column is at index 0 and is checked for NULL, so "no songs for this
          // language" comes back as null rather than as 0.
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
        } else {
          // Reached only when the query returns no row at all, and also maps to null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A count across all languages. It uses the same single-row COUNT logic as
   * getSongsCountByLanguage, and 0 means an empty table.
   */
  public override suspend fun getTotalSongsCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM songs"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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

  /**
   * Collects each distinct language value found in the table. An empty table yields an empty list.
   */
  public override suspend fun getAvailableLanguages(): List<String> {
    // DISTINCT removes repeated values, but the query has no ORDER BY, so the order of the
    // languages is not guaranteed.
    val _sql: String = "SELECT DISTINCT language FROM songs"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        // Only one column is selected, so each row's value is read from index 0 without a name
        // lookup.
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every song in one language within a write transaction. Active Flows on `songs` then
   * re-emit, usually with fewer rows.
   */
  public override suspend fun deleteSongsByLanguage(language: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM songs WHERE language = ?"
    // use() closes the statement whether step() succeeds or throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, language)
      // For a DELETE, a single step() executes the statement. Its return value is ignored, and a
      // language with no rows simply deletes nothing.
      _stmt.step()
    }
  }

  /**
   * Empties the `songs` table in one transaction. Every observing Flow re-emits, typically an
   * empty list or null.
   */
  public override suspend fun deleteAllSongs(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM songs"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Changes only the favourite flag. A song id that does not exist leaves the table unchanged and
   * raises no error.
   */
  public override suspend fun updateFavoriteStatus(songId: Int, isFavorite: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE songs SET is_favorite = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Uses the same 1/0 encoding as the adapters, so the `is_favorite = 1` queries see the
      // change. For example, isFavorite = false binds 0.
      val _tmp: Int = if (isFavorite) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, songId.toLong())
      _stmt.step()
    }
  }

  /**
   * Stores the resume position and the time of the play in one statement, so the two columns
   * always change together. The play count is left unchanged; incrementPlayCount handles that.
   */
  public override suspend fun updatePlaybackPosition(
    songId: Int,
    position: Int,
    timestamp: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE songs SET last_played_position = ?, last_played_at = ? WHERE id = ?"
    // The placeholders are numbered in order: 1 is the position, 2 is the timestamp, and 3 is the
    // id in the WHERE clause.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, position.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 3
      _stmt.bindLong(_argIndex, songId.toLong())
      _stmt.step()
    }
  }

  /**
   * The count is increased inside SQL rather than read, changed and written back from Kotlin, so a
   * single statement both reads and writes it. For example, play_count 3 becomes 4, and
   * last_played_at is set to the given timestamp.
   */
  public override suspend fun incrementPlayCount(songId: Int, timestamp: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE songs SET play_count = play_count + 1, last_played_at = ? WHERE id = ?"
    // Both values are Longs already or widened from Int. Position 2 is the song id in the WHERE
    // clause.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 2
      _stmt.bindLong(_argIndex, songId.toLong())
      _stmt.step()
    }
  }

  /**
   * Sets the downloaded flag, the local path and the size together in one statement.
   * download_progress is not touched here; updateDownloadProgress sets it separately.
   */
  public override suspend fun updateDownloadStatus(
    songId: Int,
    isDownloaded: Boolean,
    filePath: String?,
    fileSize: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE songs SET is_downloaded = ?, local_file_path = ?, file_size = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      val _tmp: Int = if (isDownloaded) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      // A null filePath is stored as SQL NULL, so reads return null rather than an empty string.
      if (filePath == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, filePath)
      }
      _argIndex = 3
      _stmt.bindLong(_argIndex, fileSize)
      _argIndex = 4
      _stmt.bindLong(_argIndex, songId.toLong())
      _stmt.step()
    }
  }

  /**
   * Writes only the progress value. No range is enforced here, so any Int the caller passes is
   * stored as it is.
   */
  public override suspend fun updateDownloadProgress(songId: Int, progress: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE songs SET download_progress = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, progress.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, songId.toLong())
      _stmt.step()
    }
  }

  /**
   * Sets only updated_at. It is the caller's job to call this alongside other updates when that
   * timestamp should change, since none of the other update methods set updated_at.
   */
  public override suspend fun updateTimestamp(songId: Int, timestamp: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE songs SET updated_at = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 2
      _stmt.bindLong(_argIndex, songId.toLong())
      _stmt.step()
    }
  }

  /**
   * The list is returned through the companion, so it needs no DAO instance to read.
   */
  public companion object {
    /**
     * Returns an empty list because every column maps straight to an Int, Long, String or Boolean,
     * so no type converters are required.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
