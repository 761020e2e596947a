/*
 * Room table "songs" holding each song's catalog details plus local download, playback and
 * favorite state, keyed by a caller-supplied id.
 */
package asd.esa.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both timestamps default to construction time, so copy() keeps the old updatedAt unless a new one
 * is passed.
 */
@Entity(tableName = "songs")
data class SongEntity(
    @PrimaryKey val id: Int,
    val name: String,
    val url: String,
    val cover: String,
    val language: String,
    val description: String,
    val recommendedBy: String,
    val author: String,
    val letter: String,
    val isDownloaded: Boolean = false,
    val localFilePath: String? = null,
    val downloadProgress: Int = 0,
    val fileSize: Long = 0L,
    val durationMs: Int = 0,
    val lastPlayedPosition: Int = 0,
    val playCount: Int = 0,
    val isFavorite: Boolean = false,
    val lastPlayedAt: Long? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val syncVersion: Long = 1L
)
