/*
 * Room data access for the songs table: list queries return Flows that re-emit whenever the table
 * changes, while point lookups, counts and writes are suspend calls. Every list, count and
 * language query keeps only rows with isActive = 1, whereas the id lookups and the deletes ignore
 * that flag. Column UPDATE statements change favourites, download state, play statistics and sync
 * stamps without touching the rest of the row, unlike the REPLACE inserts, which write whole rows.
 * A per-language refresh swaps a language's rows in one transaction, and its merging variant reads
 * the existing rows before that swap runs.
 */
package asd.esa.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import asd.esa.data.local.entity.SongEntity
import kotlinx.coroutines.flow.Flow

// DAO (Data Access Object) para canciones
@Dao
interface SongDao {

    /**
     * Because this is a Flow, Room re-runs the query and emits a new list after any write to
     * songs, including updates to columns the caller does not display.
     */
    @Query("SELECT * FROM songs WHERE isActive = 1 ORDER BY name ASC")
    fun getAllSongs(): Flow<List<SongEntity>>

    /**
     * The language must match exactly; an unknown language gives an empty list, not an error.
     */
    @Query("SELECT * FROM songs WHERE language = :language AND isActive = 1 ORDER BY name ASC")
    fun getSongsByLanguage(language: String): Flow<List<SongEntity>>

    /**
     * Returns null when no row has this id; unlike the lists, an inactive song is still returned.
     */
    @Query("SELECT * FROM songs WHERE id = :id")
    suspend fun getSongById(id: Int): SongEntity?

    @Query("SELECT * FROM songs WHERE id = :id")
    fun getSongByIdFlow(id: Int): Flow<SongEntity?>

    /**
     * REPLACE removes any row with the same primary key and writes the given entity in full, so
     * isFavorite, playCount and the other fields take the entity's values, not the stored ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSongs(songs: List<SongEntity>)

    /**
     * Same whole-row replacement as insertSongs, for a single entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSong(song: SongEntity)

    /**
     * Matches by primary key; if no row has that key, nothing is written and no row is created.
     */
    @Update
    suspend fun updateSong(song: SongEntity)

    @Delete
    suspend fun deleteSong(song: SongEntity)

    /**
     * Also removes inactive rows of the language, since there is no isActive filter.
     */
    @Query("DELETE FROM songs WHERE language = :language")
    suspend fun deleteSongsByLanguage(language: String)

    @Query("DELETE FROM songs")
    suspend fun deleteAllSongs()

    // Favoritos
    @Query("UPDATE songs SET isFavorite = :isFavorite WHERE id = :songId")
    suspend fun updateFavoriteStatus(songId: Int, isFavorite: Boolean)

    /**
     * A song with isActive = 0 keeps its isFavorite flag but drops out of this list.
     */
    @Query("SELECT * FROM songs WHERE isFavorite = 1 AND isActive = 1 ORDER BY name ASC")
    fun getFavoriteSongs(): Flow<List<SongEntity>>

    @Query("SELECT * FROM songs WHERE isFavorite = 1 AND language = :language AND isActive = 1 ORDER BY name ASC")
    fun getFavoriteSongsByLanguage(language: String): Flow<List<SongEntity>>

    // Búsqueda
    @Query("SELECT * FROM songs WHERE language = :language AND (name LIKE '%' || :searchQuery || '%' OR authors LIKE '%' || :searchQuery || '%') AND isActive = 1 ORDER BY name ASC")
    fun searchSongs(language: String, searchQuery: String): Flow<List<SongEntity>>

    // Descargas
    @Query("UPDATE songs SET isDownloaded = :isDownloaded, filePath = :filePath, fileSize = :fileSize, downloadProgress = 0 WHERE id = :songId")
    suspend fun updateDownloadStatus(songId: Int, isDownloaded: Boolean, filePath: String? = null, fileSize: Long = 0L)

    /**
     * Writes only the progress value; updateDownloadStatus sets it back to 0.
     */
    @Query("UPDATE songs SET downloadProgress = :progress WHERE id = :songId")
    suspend fun updateDownloadProgress(songId: Int, progress: Int)

    @Query("SELECT * FROM songs WHERE isDownloaded = 1 AND isActive = 1 ORDER BY name ASC")
    fun getDownloadedSongs(): Flow<List<SongEntity>>

    @Query("SELECT * FROM songs WHERE isDownloaded = 1 AND language = :language AND isActive = 1 ORDER BY name ASC")
    fun getDownloadedSongsByLanguage(language: String): Flow<List<SongEntity>>

    // Reproducción
    @Query("UPDATE songs SET playCount = playCount + 1, lastPlayed = :timestamp WHERE id = :songId")
    suspend fun incrementPlayCount(songId: Int, timestamp: Long = System.currentTimeMillis())

    /**
     * Also stamps updatedAt, which updateTimestamp writes too; lastSyncVersion is left as it was.
     */
    @Query("UPDATE songs SET playbackPosition = :position, updatedAt = :timestamp WHERE id = :songId")
    suspend fun updatePlaybackPosition(songId: Int, position: Int, timestamp: Long = System.currentTimeMillis())

    /**
     * Unplayed songs (playCount 0) are excluded; with the default limit of 10 and 25 played songs,
     * only the 10 highest counts come back.
     */
    @Query("SELECT * FROM songs WHERE playCount > 0 AND isActive = 1 ORDER BY playCount DESC LIMIT :limit")
    fun getMostPlayedSongs(limit: Int = 10): Flow<List<SongEntity>>

    /**
     * Rows with a null lastPlayed are skipped; incrementPlayCount is the write in this DAO that
     * sets lastPlayed.
     */
    @Query("SELECT * FROM songs WHERE lastPlayed IS NOT NULL AND isActive = 1 ORDER BY lastPlayed DESC LIMIT :limit")
    fun getRecentlyPlayedSongs(limit: Int = 10): Flow<List<SongEntity>>

    // Estadísticas y contadores
    @Query("SELECT COUNT(*) FROM songs WHERE isActive = 1")
    suspend fun getTotalSongsCount(): Int

    @Query("SELECT COUNT(*) FROM songs WHERE language = :language AND isActive = 1")
    suspend fun getSongsCountByLanguage(language: String): Int

    /**
     * Only languages with at least one active song appear; an empty table gives an empty list.
     */
    @Query("SELECT DISTINCT language FROM songs WHERE isActive = 1")
    suspend fun getAvailableLanguages(): List<String>

    // Sincronización
    @Query("UPDATE songs SET lastSyncVersion = :timestamp, updatedAt = :timestamp WHERE id = :songId")
    suspend fun updateTimestamp(songId: Int, timestamp: Long = System.currentTimeMillis())

    /**
     * MAX over no rows yields SQL NULL, so a language with no active songs returns null rather
     * than 0; updateTimestamp stores a millisecond time in lastSyncVersion.
     */
    @Query("SELECT MAX(lastSyncVersion) FROM songs WHERE language = :language AND isActive = 1")
    suspend fun getLatestSyncVersion(language: String): Long?

    // Transacción para refrescar canciones por idioma
    @Transaction
    suspend fun refreshSongsForLanguage(language: String, songs: List<SongEntity>) {
        // Delete and insert run in one transaction, so if insertSongs throws, the deletion is
        // rolled back; songs of this language missing from the new list are gone afterwards.
        deleteSongsByLanguage(language)
        insertSongs(songs)
    }

    /**
     * Replaces the cache of [language] with [songs] as [refreshSongsForLanguage] does, but each song
     * the server still lists keeps what the user made of it: favourite, plays, saved position.
     */
    @Transaction
    suspend fun cleanAndRefreshCache(language: String, songs: List<SongEntity>) {
        // The map is evaluated before refreshSongsForLanguage is entered, so each getSongById
        // still sees the old rows; reading after the delete would find nothing to keep. A song
        // with no stored row is inserted as received.
        refreshSongsForLanguage(language, songs.map { song ->
            getSongById(song.id)?.let {
                // Every other field comes from the new entity, so stored download fields and
                // isActive are not carried over.
                song.copy(isFavorite = it.isFavorite, playCount = it.playCount,
                    lastPlayedPosition = it.lastPlayedPosition, lastPlayedAt = it.lastPlayedAt)
            } ?: song
        })
    }
}
