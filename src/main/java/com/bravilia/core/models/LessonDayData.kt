package com.bravilia.core.models

/**
 * One day of a lesson week as shown in a day list.
 */
data class LessonDayData(
    val date: String = "",
    val day: String = "",
    var studied: Boolean = false
)
