/*
 * Shared parameter key strings, grouped into navigation context, lesson identity, completion and
 * streak data, prayer, interaction targets and app metadata, so callers can share one spelling per
 * key.
 */
package asd.esa.domain.analytics

/**
 * Unlike AnalyticsEventNames, these constants use camelCase names, while their string values stay
 * snake_case.
 */
object AnalyticsParamKeys {
    const val screenName = "screen_name"
    const val previousScreen = "previous_screen"
    const val tabName = "tab_name"
    const val sectionName = "section_name"
    const val entryPoint = "entry_point"
    const val source = "source"

    const val lessonId = "lesson_id"
    const val lessonNumber = "lesson_number"
    const val quarterId = "quarter_id"
    const val dayId = "day_id"
    const val dayIndex = "day_index"

    const val completedOnTime = "completed_on_time"
    const val completionType = "completion_type"
    const val studyStatus = "study_status"
    const val totalDaysStudied = "total_days_studied"
    const val currentStreak = "current_streak"

    const val prayerType = "prayer_type"
    const val prayerRequestId = "prayer_request_id"

    const val featureName = "feature_name"
    const val buttonName = "button_name"
    const val menuItem = "menu_item"
    const val cardName = "card_name"
    const val emptyStateName = "empty_state_name"

    const val contentType = "content_type"
    const val destinationType = "destination_type"
    const val daysDifference = "days_difference"

    /**
     * App metadata keys, not tied to any single screen or lesson.
     */
    const val appLanguage = "app_language"
    const val versionName = "version_name"
    const val versionCode = "version_code"
    const val timestampLocal = "timestamp_local"
}
