package asd.esa.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Light and night colors are stored separately. lastUpdated is taken in epoch milliseconds when
 * the object is built, not when the row is written.
 */
@Entity(tableName = "highlighted_text", primaryKeys = ["lessonId", "startIndex", "endIndex"])
data class HighlightedTextEntity(
    @ColumnInfo("id") val id: Long = 0,
    @ColumnInfo("los_id") val lessonId: Long,
    @ColumnInfo("les_num") val lessonNumber: Int,
    @ColumnInfo("ver_code") val versionCode: Int,
    @ColumnInfo("start_index") val startIndex: Int,
    @ColumnInfo("end_index") val endIndex: Int,
    @ColumnInfo("color_light") val colorLight: Int,
    @ColumnInfo("color_night") val colorNight: Int,
    @ColumnInfo("type_id") val typeId: Int,
    @ColumnInfo("to_id_es") val idEs: Long,
    @ColumnInfo("last_updated") val lastUpdated: Long = System.currentTimeMillis()
)
