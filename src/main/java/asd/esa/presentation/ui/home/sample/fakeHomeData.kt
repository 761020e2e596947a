package asd.esa.presentation.ui.home.sample

import asd.esa.data.local.entity.ConfigLessonEntity

/**
 * Sample lessons for the home screen, built directly as ConfigLessonEntity values.
 */
object fakeHomeData {
    /**
     * The entries deliberately vary: lesson 1 has a very long title, lesson 4 a null prayColor,
     * isSelected takes 1, 2 and 3, and isClick takes 1 and 2.
     */
    val fakeLessonList = listOf(
        ConfigLessonEntity(
            id = 1,
            lessonId = 101,
            publishDate = "2025-02-16",
            lessonNum = "1",
            prayColor = "#FF5733",
            title = "Introduction to Kotlin, Introduction to Kotlin,Introduction to Kotlin,Introduction to  Introduction to KotlinIntroduction to Kotlin",
            isSelected = 1,
            isClick = 1
        ),
        ConfigLessonEntity(
            id = 2,
            lessonId = 102,
            publishDate = "2025-02-17",
            lessonNum = "2",
            prayColor = "#33FF57",
            title = "Advanced Coroutines",
            isSelected = 1,
            isClick = 1
        ),
        ConfigLessonEntity(
            id = 3,
            lessonId = 103,
            publishDate = "2025-02-18",
            lessonNum = "3",
            prayColor = "#3357FF",
            title = "Jetpack Compose Basics",
            isSelected = 2,
            isClick = 2
        ),
        ConfigLessonEntity(
            id = 4,
            lessonId = 104,
            publishDate = "2025-02-19",
            lessonNum = "4",
            prayColor = null,
            title = "Room Database and DAO",
            isSelected = 2,
            isClick = 1
        ),
        ConfigLessonEntity(
            id = 5,
            lessonId = 105,
            publishDate = "2025-02-20",
            lessonNum = "5",
            prayColor = "#FF33A1",
            title = "Dependency Injection with Hilt",
            isSelected = 3,
            isClick = 2
        ),
    )

}
