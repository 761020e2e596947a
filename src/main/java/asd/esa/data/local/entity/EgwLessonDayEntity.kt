/*
 * Room entity for one day of a lesson. Each row belongs to a lesson through id_lesson, and verse
 * rows point back to it through its id.
 */
package asd.esa.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * With CASCADE, deleting a lesson row deletes its day rows, which in turn deletes their verse
 * rows.
 */
@Entity(
    tableName = "egw_lesson_day_table",
    indices = [Index(value = ["id"], unique = true)],
    foreignKeys = [ForeignKey(
        entity = EgwLessonEntity::class,
        parentColumns = ["id"],
        childColumns = ["id_lesson"],
        onDelete = ForeignKey.CASCADE
    )],
)

/**
 * idLesson must equal an existing EgwLessonEntity id.
 */
data class EgwLessonDayEntity(
    @PrimaryKey
    val id: Long,
    @ColumnInfo(name = "id_day")
    val idDay: Long,
    @ColumnInfo(name = "id_lesson")
    val idLesson: Long,
    val date: String,
    val day: String,
    @ColumnInfo(name = "day_title")
    val dayTitle: String,
    val content: String,
    @ColumnInfo(name = "quarter_code")
    val quarterCode: String,
)
