/*
 * Room entity for one lesson row in table Lessons. It holds display fields such as title, verse,
 * color and quarter, and keeps separate local and remote version codes.
 */
package asd.esa.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Lessons")
data class LessonEntity(
    @PrimaryKey @ColumnInfo("id") val id: Long,
    @ColumnInfo("id_es") val idEs: Long,
    @ColumnInfo("los_lng") val language: String,
    @ColumnInfo("los_color") val color: String,
    @ColumnInfo("los_number") val lessonNumber: Int,
    @ColumnInfo("los_type") val lessonType: String,
    @ColumnInfo("los_quarter") val quarter: String,
    @ColumnInfo("los_title") val title: String,
    @ColumnInfo("los_verse") val verse: String,
    @ColumnInfo("ver_code") val localVersionCode: Int,
    @ColumnInfo("remote_ver_code") val remoteVersionCode: Int,
    @ColumnInfo("week_date") val weekDate: String,
    @ColumnInfo("week_of_year") val weekOfYear: Int?
)
