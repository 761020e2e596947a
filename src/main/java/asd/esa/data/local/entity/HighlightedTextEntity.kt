/*
 * Room entity for one highlighted span of lesson text, stored in table text_highlights. It records
 * the span's start and end index, plus one color for the light theme and one for the night theme.
 */
package asd.esa.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of 0 lets Room generate the key on insert. lastUpdated defaults to the object's
 * creation time in epoch milliseconds.
 */
@Entity(tableName = "text_highlights")
data class HighlightedTextEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo("id") val id: Long = 0,
    @ColumnInfo("lesson_id") val lessonId: Long,
    @ColumnInfo("lesson_number") val lessonNumber: Int,
    @ColumnInfo("version_code") val versionCode: Int,
    @ColumnInfo("start_index") val startIndex: Int,
    @ColumnInfo("end_index") val endIndex: Int,
    @ColumnInfo("color_light") val colorLight: Int,
    @ColumnInfo("color_night") val colorNight: Int,
    @ColumnInfo("type_id") val typeId: Int,
    @ColumnInfo("id_es") val idEs: Long,
    @ColumnInfo("lastUpdated") val lastUpdated: Long = System.currentTimeMillis()
)
