/*
 * A Room entity for rows of the audio_resources table, each tied to a lesson and a language. A row
 * holds both remote locators, the URL and the YouTube id, and local state: file path, size,
 * download progress, play position, play count and favourite flag. It converts to and from the
 * domain AudioResource, which carries only id, title, url and youtubeId. A round trip from entity
 * to domain and back therefore resets the local state to its defaults.
 */
package asd.esa.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import asd.esa.domain.model.AudioResource

/**
 * id is the primary key, so a resource stored under an existing id clashes with the row already in
 * the table.
 */
@Entity(tableName = "audio_resources")
data class AudioResourceEntity(
    @PrimaryKey
    val id: String,
    
    @ColumnInfo(name = "lesson_id")
    val lessonId: String,
    
    @ColumnInfo(name = "title")
    val title: String,
    
    @ColumnInfo(name = "language")
    val language: String,
    
    @ColumnInfo(name = "audio_type")
    val audioType: String,
    
    @ColumnInfo(name = "audio_url")
    val audioUrl: String,
    
    @ColumnInfo(name = "youtube_id")
    val youtubeId: String,
    
    @ColumnInfo(name = "file_name")
    val fileName: String, // Local file name
    
    @ColumnInfo(name = "file_path")
    val filePath: String? = null, // Local file path when downloaded
    
    @ColumnInfo(name = "file_size")
    val fileSize: Long = 0,
    
    @ColumnInfo(name = "duration")
    val duration: Int = 0,
    
    @ColumnInfo(name = "is_downloaded")
    val isDownloaded: Boolean = false,
    
    @ColumnInfo(name = "download_progress")
    val downloadProgress: Int = 0,
    
    @ColumnInfo(name = "version")
    val version: String,
    
    @ColumnInfo(name = "created_at")
    val createdAt: Long = System.currentTimeMillis(),
    
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long = System.currentTimeMillis(),
    
    @ColumnInfo(name = "last_played_position")
    val lastPlayedPosition: Int = 0,
    
    @ColumnInfo(name = "play_count")
    val playCount: Int = 0,
    
    @ColumnInfo(name = "is_favorite")
    val isFavorite: Boolean = false
) {
    /**
     * Only the four fields the domain model holds are copied, and the lesson, language, file and
     * playback data are dropped.
     */
    fun toAudioResource(): AudioResource {
        return AudioResource(
            id = id,
            title = title,
            url = audioUrl,
            youtubeId = youtubeId
        )
    }
    
    companion object {
        /**
         * Fields not passed here take the constructor defaults: filePath is null, size, duration,
         * progress, position and play count are zero, the row is not a favourite, and both
         * timestamps are the current time.
         */
        fun fromAudioResource(
            audioResource: AudioResource,
            lessonId: String,
            language: String,
            audioType: String = "lesson",
            fileName: String,
            version: String,
            isDownloaded: Boolean = false
        ): AudioResourceEntity {
            return AudioResourceEntity(
                id = audioResource.id,
                lessonId = lessonId,
                title = audioResource.title,
                language = language,
                audioType = audioType,
                audioUrl = audioResource.url,
                youtubeId = audioResource.youtubeId,
                fileName = fileName,
                isDownloaded = isDownloaded,
                version = version
            )
        }
    }
}
