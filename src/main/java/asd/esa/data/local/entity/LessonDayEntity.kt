/*
 * Room entity holding one day's title, text, date and language for a lesson, in table Lesson_day.
 */
package asd.esa.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * primaryKeys names the Kotlin properties idDay and idLesson, which map to columns dy_id and
 * dy_los_id. The id column is outside the key, and versionCode defaults to 1.
 */
@Entity(tableName = "Lesson_day", primaryKeys = ["idDay","idLesson"])
data class LessonDayEntity(
    @ColumnInfo(name = "id") var id: Long,
    @ColumnInfo(name = "dy_id") var idDay: Long,
    @ColumnInfo(name = "dy_los_id") var idLesson: Long,
    @ColumnInfo(name = "dy_date") var date: String,
    @ColumnInfo(name = "dy_title") var dayTitle: String,
    @ColumnInfo(name = "dy_text") var lessonText: String,
    @ColumnInfo(name = "dy_lng") var language: String,
    @ColumnInfo(name = "ver_code") var versionCode: Int = 1,
    @ColumnInfo(name = "last_updated") var lastUpdated: Long = System.currentTimeMillis()
)
