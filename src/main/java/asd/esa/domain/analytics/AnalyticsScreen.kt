/*
 * Each screen carries its snake_case string and its owning AnalyticsSection, so the section is
 * fixed by the constant rather than looked up separately.
 */
package asd.esa.domain.analytics

enum class AnalyticsScreen(
    val value: String,
    val section: AnalyticsSection
) {
    LanguageSelection("language_selection", AnalyticsSection.Onboarding),
    /**
     * Splash is filed under System rather than under a user-facing section.
     */
    Splash("splash", AnalyticsSection.System),
    Home("home", AnalyticsSection.Home),
    LessonDetail("lesson_detail", AnalyticsSection.Lessons),
    StudyProgress("study_progress", AnalyticsSection.Progress),
    PrayList("pray_list", AnalyticsSection.Prayer),
    Profile("profile", AnalyticsSection.Profile),
    Settings("settings", AnalyticsSection.Settings),
    Donation("donation", AnalyticsSection.Donation),
    Songs("songs", AnalyticsSection.Songs),
    /**
     * SongDetail shares the Songs section with Songs. Most other screens map one-to-one to a
     * section.
     */
    SongDetail("song_detail", AnalyticsSection.Songs),
    LessonNotesList("lesson_notes_list", AnalyticsSection.Notes),
    Audio("audio", AnalyticsSection.Audio),
    Unknown("unknown", AnalyticsSection.Unknown)
}
