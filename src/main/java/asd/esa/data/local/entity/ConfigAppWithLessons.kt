package asd.esa.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Each list is filled with the lesson rows whose configId equals configApp.idEs: adultLessons with
 * those of lessonType 1 and egwLessons with those of lessonType 2 (ConfigDao_Impl splits them).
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
