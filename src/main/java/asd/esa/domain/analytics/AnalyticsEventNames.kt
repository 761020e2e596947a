/*
 * Central snake_case event name strings, loosely grouped into navigation, lesson completion, study
 * days, prayer, progress and general interaction.
 */
package asd.esa.domain.analytics

object AnalyticsEventNames {
    /**
     * Each const val is a compile-time constant, so it can be used in annotations and when
     * branches.
     */
    const val APP_OPEN = "app_open"
    const val SCREEN_VIEW = "screen_view"
    const val SECTION_OPENED = "section_opened"
    const val TAB_SELECTED = "tab_selected"
    const val HOME_CARD_CLICKED = "home_card_clicked"
    const val MENU_ITEM_CLICKED = "menu_item_clicked"
    const val LESSON_OPENED = "lesson_opened"
    const val LESSON_STARTED = "lesson_started"
    const val LESSON_COMPLETED = "lesson_completed"
    /**
     * The on_time and late variants sit beside the plain lesson_completed and follow the
     * AnalyticsCompletionType strings OnTime and Late. The in_progress case has its own name two
     * lines below.
     */
    const val LESSON_COMPLETED_ON_TIME = "lesson_completed_on_time"
    const val LESSON_COMPLETED_LATE = "lesson_completed_late"
    const val LESSON_MARKED_IN_PROGRESS = "lesson_marked_in_progress"
    const val COMPLETION_STATUS_CHECKED = "completion_status_checked"
    const val STUDY_DAY_OPENED = "study_day_opened"
    const val STUDY_DAY_COMPLETED = "study_day_completed"
    const val PRAYER_SECTION_OPENED = "prayer_section_opened"
    const val PRAYER_COMPLETED = "prayer_completed"
    const val PERSON_PRAYED_FOR = "person_prayed_for"
    const val STUDIED_DAYS_VIEWED = "studied_days_viewed"
    const val STREAK_VIEWED = "streak_viewed"
    const val PROGRESS_SCREEN_OPENED = "progress_screen_opened"
    const val FEATURE_USED = "feature_used"
    const val BUTTON_CLICKED = "button_clicked"
    const val ONBOARDING_COMPLETED = "onboarding_completed"
    const val PRAYER_REMINDER_CLICKED = "prayer_reminder_clicked"
    const val EMPTY_STATE_SEEN = "empty_state_seen"
}
