/*
 * Holds shared constants for the lesson package: numeric sizes and codes, string keys, and integer
 * origin identifiers.
 */
package asd.esa.lesson

object LessonConstants {
    const val LESSON_SIZE: Int = 14
    const val FIRST_INDEX: Int = 0
    const val ZERO_TEXT: String = "0"
    /**
     * ADULT_CODE and EGW_CODE hold different values, so code comparing against them can tell the
     * two apart.
     */
    const val ADULT_CODE: Int = 1
    const val EGW_CODE: Int = 2
    /**
     * Each string key must match, character for character, wherever the same key is written and
     * read, because a lookup with a different key misses.
     */
    const val HAS_INTERNET: String = "has_internet"
    const val IS_GITHUB_CONFIG_REQUEST: String = "github_config_request"
    const val REMOTE_CODE: String = "remote_codes"
    const val REMOTE_QUARTER: String = "remote_quarter"
    const val RAW_LOCAL: String = "raw_lessons"
    const val LESSON_TYPE: String = "lesson_type"
    const val LESSON_NUMBER: String = "validation_lesson_number"
    const val VALIDATION_LESSON_CODE: String = "validation_lesson_code"
    const val STUDY_INFO: String = "study_info"
    /**
     * The FROM_*_ID values run from 1 to 8 with no repeats, so a new origin needs a value not
     * already taken.
     */
    const val FROM_LESSON_LIST_ID: Int = 1
    const val FROM_SPLASH_ID: Int = 2
    const val FROM_LESSON_STUDY_ID: Int = 3
    const val FROM_SETTINGS_ID: Int = 4
    const val FROM_WELCOME_ID: Int = 5
    const val FROM_LANGUAGE_ID: Int = 6
    const val FROM_ABOUT_ID: Int = 7
    const val FROM_GENERIC_ID = 8
}
