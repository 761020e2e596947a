/*
 * Room entity for one verse of a lesson day, keyed by the pair of day id and verse text key.
 */
package asd.esa.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * A day cannot hold two rows with the same verse. The id must also be unique table-wide, though it
 * is not the key. Deleting the parent day removes these rows.
 */
@Entity(
    tableName = "egw_lesson_verse_table",
    primaryKeys = ["lesson_day_id", "verse"],
    indices = [Index(value = ["id"], unique = true)],
    foreignKeys = [
        androidx.room.ForeignKey(
            entity = asd.esa.data.local.entity.EgwLessonDayEntity::class,
            parentColumns = ["id"],
            childColumns = ["lesson_day_id"],
            onDelete = androidx.room.ForeignKey.CASCADE
        )
    ]
)
/**
 * versionCode defaults to 1 when omitted. All fields are var, so instances can be changed after
 * creation.
 */
data class EgwLessonVerseEntity(
    var id: Long,
    var verse: String,
    @ColumnInfo(name = "verse_text")
    var verseText: String,
    @ColumnInfo(name = "lesson_day_id")
    var lessonDayId: Long,
    var language: String,
    @ColumnInfo(name = "version_code")
    var versionCode: Int = 1,
)
