/*
 * Base route strings for each screen; NavigationItem builds the full templates from these, adding
 * argument placeholders where needed.
 */
package asd.esa.presentation.navigation

enum class Screen(val route: String) {
    SPLASH("splash"),
    HOME("home"),
    PRAY_LIST("pray_list"),
    LESSON_DETAIL("lesson_detail"),
    SETTINGS("settings"),
    LESSON_NOTES_LIST("lesson_notes_list"),
    AUDIO("audio"),
    LANGUAGE_SELECTION("language_selection"),

    SONGS("songs"),
    SONG_DETAIL("song_detail"),

    CREATE_POST("create_post"),
    DONATION("donation"),
    PROFILE("profile"),
    STUDY_PROGRESS("study_progress")
}
