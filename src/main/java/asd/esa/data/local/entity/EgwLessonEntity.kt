/*
 * Room entity for a lesson. It is the parent row that day rows reference through id_lesson.
 */
package asd.esa.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is supplied by the caller, not generated. weekOfYear is the only nullable column, so a
 * row may leave it unset.
 */
@Entity(tableName = "egw_lesson_table")
data class EgwLessonEntity(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "id_es") val idEs: Long,
    val language: String,
    val color: String,
    @ColumnInfo(name = "lesson_number") val lessonNumber: Int,
    @ColumnInfo(name = "lesson_type") val lessonType: String,
    val quarter: String,
    val title: String,
    val verse: String,
    @ColumnInfo(name = "version_code") val versionCode: Int,
    @ColumnInfo(name = "week_date") val weekDate: String,
    @ColumnInfo(name = "week_of_year") val weekOfYear: Int?,
    @ColumnInfo(name = "final_date") val finalDate: String
)
