package asd.esa.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Each list is filled with the lesson rows whose configId equals configApp.id.
 */
data class ConfigAppWithLessons(
    @Embedded val configApp: ConfigAppEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "configId"
    )
    val adultLessons: List<ConfigLessonEntity>,


    @Relation(
        parentColumn = "id",
        entityColumn = "configId"
    )
    val egwLessons: List<ConfigLessonEntity>
)
