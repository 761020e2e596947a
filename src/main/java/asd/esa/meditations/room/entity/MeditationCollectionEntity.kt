package asd.esa.meditations.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The posts of one meditation category (id) with the date they were fetched on.
 */
@Entity(tableName = "meditation_list")
data class MeditationCollectionEntity(
    @PrimaryKey
    val id: String = "",
    @ColumnInfo(name = "data")
    val date: String? = null,
    val meditations: List<MeditationEntity>? = null
)
