/*
 * Lists the trackable buttons, each paired with the snake_case string held in its value.
 */
package asd.esa.domain.analytics

/**
 * Only value holds the string, so renaming a Kotlin constant here leaves value unchanged.
 */
enum class AnalyticsButton(val value: String) {
    BottomTab("bottom_tab"),
    OpenProgress("open_progress"),
    ToggleViewMode("toggle_view_mode"),
    MarkStudyDay("mark_study_day"),
    NextDay("next_day"),
    PreviousDay("previous_day"),
    PrayHeart("pray_heart"),
    AddPrayer("add_prayer"),
    ShareLesson("share_lesson"),
    OpenNotes("open_notes"),
    AdjustFont("adjust_font"),
    OpenDonation("open_donation"),
    JoinMinistry("join_ministry"),
    ReminderToggle("reminder_toggle"),
    ReminderTime("reminder_time"),
    Continue("continue"),
    Retry("retry"),
    Settings("settings")
}
