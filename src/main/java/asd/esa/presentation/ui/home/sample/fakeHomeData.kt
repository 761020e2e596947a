/*
 * Holds a fixed, read-only list of five ConfigLessonEntity values built in code, with no database
 * or network access. The entries follow one pattern: lessonNumber is the id as a string, configId
 * is the id plus 100, and the date advances one day per entry, so entries can be told apart by any
 * of these fields.
 */
package asd.esa.presentation.ui.home.sample

import asd.esa.data.local.entity.ConfigLessonEntity

/**
 * As a Kotlin object this is one shared instance whose list is created on first access. listOf
 * returns a read-only List, so callers cannot add or remove entries, and every reader gets the
 * same entity instances.
 */
object fakeHomeData {
    /**
     * The entries deliberately vary: lesson 1 has a very long title, lesson 4 a null remoteColor,
     * versionCode takes 1, 2 and 3, and lessonType takes 1 and 2.
     */
    val fakeLessonList = listOf(
        ConfigLessonEntity(
            id = 1,
            configId = 101,
            date = "2025-02-16",
            lessonNumber = "1",
            remoteColor = "#FF5733",
            title = "Introduction to Kotlin, Introduction to Kotlin,Introduction to Kotlin,Introduction to  Introduction to KotlinIntroduction to Kotlin",
            versionCode = 1,
            lessonType = 1
        ),
        ConfigLessonEntity(
            id = 2,
            configId = 102,
            date = "2025-02-17",
            lessonNumber = "2",
            remoteColor = "#33FF57",
            title = "Advanced Coroutines",
            versionCode = 1,
            lessonType = 1
        ),
        ConfigLessonEntity(
            id = 3,
            configId = 103,
            date = "2025-02-18",
            lessonNumber = "3",
            remoteColor = "#3357FF",
            title = "Jetpack Compose Basics",
            versionCode = 2,
            lessonType = 2
        ),
        ConfigLessonEntity(
            id = 4,
            configId = 104,
            date = "2025-02-19",
            lessonNumber = "4",
            remoteColor = null,
            title = "Room Database and DAO",
            versionCode = 2,
            lessonType = 1
        ),
        ConfigLessonEntity(
            id = 5,
            configId = 105,
            date = "2025-02-20",
            lessonNumber = "5",
            remoteColor = "#FF33A1",
            title = "Dependency Injection with Hilt",
            versionCode = 3,
            lessonType = 2
        ),
    )

}
