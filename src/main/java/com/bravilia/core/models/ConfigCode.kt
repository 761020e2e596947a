package com.bravilia.core.models

/**
 * One lesson entry of a quarter config (Gson model, also stored as a JSON list in the prefs).
 * Every parameter has a default, so Gson builds it through the no-arg constructor.
 */
class ConfigCode(
    val date: String? = "",
    lessonNumber: String? = "",
    val remoteColor: String? = "",
    val title: String? = "",
    var versionCode: Int = 0
) {
    val lessonNumber: String = lessonNumber ?: ""

    constructor(lesson_quarter_code: String, lesson_number: Int) :
            this(lessonNumber = lesson_quarter_code, versionCode = lesson_number)
}
