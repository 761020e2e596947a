/*
 * Room entity storing help entries, each with a title, message, language and optional YouTube URL,
 * linked to a config row through configId.
 */
package asd.esa.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting the config row whose id matches configId also deletes its help rows by cascade.
 */
@Entity(
    tableName = "config_help_table",
    foreignKeys = [ForeignKey(
        entity = ConfigAppEntity::class,
        parentColumns = ["id"],
        childColumns = ["configId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("configId")]
)
data class ConfigHelpEntity(
    @PrimaryKey val id: Int,
    val configId: Int,
    val title: String,
    val msg: String,
    val language: String,
    val youtubeUrl :  String?
)
