/*
 * Room entity for per-language alert rows tied to a config row through configId, indexed by
 * configId and language for lookups.
 */
package asd.esa.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "config_app_alert",
    foreignKeys = [
        ForeignKey(
            entity = ConfigAppEntity::class,
            parentColumns = ["id"],
            childColumns = ["configId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("configId"), Index("language")]
)
/**
 * lastUpdated defaults to the current epoch milliseconds at construction, so it records when the
 * object was built unless a value is passed.
 */
data class ConfigAppAlertEntity(
    @PrimaryKey val id: Int,
    val configId: Int,
    val language: String,
    val title: String,
    val subtitle: String,
    val message: String,
    val alertType: Int,
    val lastUpdated: Long = System.currentTimeMillis()
)
