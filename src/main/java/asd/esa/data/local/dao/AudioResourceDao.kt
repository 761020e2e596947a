/*
 * Gives Room access to the audio_resources table, which tracks audio files per lesson and language
 * along with their download, playback and favorite state. One-shot suspend reads serve repository
 * logic, and the Flow variants re-emit whenever the table changes. The targeted UPDATE queries
 * change a few columns by id, and all of them except the progress update also stamp updatedAt.
 * That timestamp drives getOldNotDownloadedResources, which pairs with the delete methods for
 * cleanup.
 */
package asd.esa.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import asd.esa.data.local.entity.AudioResourceEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface AudioResourceDao {
    
    // Queries básicas
    @Query("SELECT * FROM audio_resources ORDER BY downloadedAt DESC")
    suspend fun getAllAudioResources(): List<AudioResourceEntity>
    
    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM audio_resources WHERE id = :id")
    suspend fun getAudioResourceById(id: String): AudioResourceEntity?
    
    // Queries por idioma y lección
    @Query("SELECT * FROM audio_resources WHERE language = :language AND audioType = :audioType ORDER BY downloadedAt DESC")
    suspend fun getAudioResourcesByLanguageAndType(language: String, audioType: String): List<AudioResourceEntity>
    
    /**
     * This is the same query as the observe variant below: this one reads once, and the Flow
     * re-queries after every write to audio_resources.
     */
    @Query("SELECT * FROM audio_resources WHERE lessonId = :lessonId AND language = :language ORDER BY audioType")
    suspend fun getAudioResourcesByLesson(lessonId: String, language: String): List<AudioResourceEntity>
    
    @Query("SELECT * FROM audio_resources WHERE lessonId = :lessonId AND language = :language ORDER BY audioType")
    fun observeAudioResourcesByLesson(lessonId: String, language: String): Flow<List<AudioResourceEntity>>
    
    // Queries para contenido descargado
    @Query("SELECT * FROM audio_resources WHERE isDownloaded = 1 ORDER BY downloadedAt DESC")
    suspend fun getDownloadedAudioResources(): List<AudioResourceEntity>
    
    @Query("SELECT * FROM audio_resources WHERE isDownloaded = 1 ORDER BY downloadedAt DESC")
    fun observeDownloadedAudioResources(): Flow<List<AudioResourceEntity>>
    
    @Query("SELECT * FROM audio_resources WHERE isDownloaded = 1 AND language = :language ORDER BY downloadedAt DESC")
    suspend fun getDownloadedAudioResourcesByLanguage(language: String): List<AudioResourceEntity>
    
    // Queries para contenido favorito
    @Query("SELECT * FROM audio_resources WHERE isFavorite = 1 ORDER BY downloadedAt DESC")
    suspend fun getFavoriteAudioResources(): List<AudioResourceEntity>
    
    // Queries para estado de descarga
    @Query("SELECT * FROM audio_resources WHERE downloadState IN ('DOWNLOADING', 'QUEUED') ORDER BY downloadedAt")
    suspend fun getDownloadingAudioResources(): List<AudioResourceEntity>
    
    /**
     * Counts only rows flagged isDownloaded, whatever their downloadState is.
     */
    @Query("SELECT COUNT(*) FROM audio_resources WHERE isDownloaded = 1")
    suspend fun getDownloadedCount(): Int
    
    /**
     * SQL SUM over zero rows yields NULL, hence Long?; for example, downloaded sizes of 1000 and
     * 2500 give 3500, and no downloaded rows give null.
     */
    @Query("SELECT SUM(fileSize) FROM audio_resources WHERE isDownloaded = 1 AND fileSize IS NOT NULL")
    suspend fun getTotalDownloadedSize(): Long?
    
    // Operaciones de inserción
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAudioResource(audioResource: AudioResourceEntity)
    
    /**
     * REPLACE deletes any existing row with the same primary key before inserting, so fields not
     * set on the new entity, such as playCount, return to the entity's values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAudioResources(audioResources: List<AudioResourceEntity>)
    
    // Operaciones de actualización
    @Update
    suspend fun updateAudioResource(audioResource: AudioResourceEntity)
    
    /**
     * downloadState is written as COMPLETED whatever isDownloaded is passed, and the default
     * updatedAt is evaluated at each call.
     */
    @Query("UPDATE audio_resources SET isDownloaded = :isDownloaded, localFilePath = :filePath, fileSize = :fileSize, updatedAt = :updatedAt, downloadState = 'COMPLETED' WHERE id = :id")
    suspend fun markAsDownloaded(id: String, isDownloaded: Boolean, filePath: String?, fileSize: Long, updatedAt: Long = System.currentTimeMillis())
    
    @Query("UPDATE audio_resources SET playbackPosition = :position, updatedAt = :updatedAt WHERE id = :id")
    suspend fun updatePlaybackPosition(id: String, position: Int, updatedAt: Long = System.currentTimeMillis())
    
    /**
     * The increment happens inside a single SQL statement, so it reads and writes the stored count
     * without a separate fetch in Kotlin.
     */
    @Query("UPDATE audio_resources SET playCount = playCount + 1, updatedAt = :updatedAt WHERE id = :id")
    suspend fun incrementPlayCount(id: String, updatedAt: Long = System.currentTimeMillis())
    
    @Query("UPDATE audio_resources SET isFavorite = :isFavorite, updatedAt = :updatedAt WHERE id = :id")
    suspend fun updateFavoriteStatus(id: String, isFavorite: Boolean, updatedAt: Long = System.currentTimeMillis())
    
    /**
     * updatedAt is left unchanged here, so frequent progress ticks do not refresh the age used by
     * getOldNotDownloadedResources.
     */
    @Query("UPDATE audio_resources SET downloadProgress = :progress WHERE id = :id")
    suspend fun updateDownloadProgress(id: String, progress: Int)
    
    // Operaciones de eliminación
    @Delete
    suspend fun deleteAudioResource(audioResource: AudioResourceEntity)
    
    @Query("DELETE FROM audio_resources WHERE id = :id")
    suspend fun deleteAudioResourceById(id: String)
    
    @Query("DELETE FROM audio_resources WHERE isDownloaded = 0")
    suspend fun deleteNotDownloadedResources()
    
    /**
     * Removes the lesson's resources in every language, not only one.
     */
    @Query("DELETE FROM audio_resources WHERE lessonId = :lessonId")
    suspend fun deleteAudioResourcesByLesson(lessonId: String)
    
    // Queries especializadas para sincronización
    @Query("UPDATE audio_resources SET version = :version, updatedAt = :updatedAt WHERE id = :id")
    suspend fun updateVersion(id: String, version: String, updatedAt: Long = System.currentTimeMillis())
    
    /**
     * Selects rows that were never downloaded and last updated before the cutoff; for example, a
     * cutoff of now minus seven days in milliseconds returns entries that have been stale for at
     * least a week.
     */
    @Query("SELECT * FROM audio_resources WHERE updatedAt < :timestamp AND isDownloaded = 0")
    suspend fun getOldNotDownloadedResources(timestamp: Long): List<AudioResourceEntity>
}
