/*
 * Builds route templates from Screen base routes, appending placeholders named after the argument
 * keys that are used to read the values back.
 */
package asd.esa.presentation.navigation

sealed class NavigationItem(val route: String) {
    companion object {
        const val USER_ID_NAV_PATH = "{userid}"
        const val Q_ID_ES_NAV_PATH = "{lesson_id_es}"
        const val CURRENT_LESSON_ID_NAV_KEY = "current_lesson_id"
        const val SONG_ID_NAV_KEY = "song_id"
        /**
         * Path constants wrap the key in braces, e.g. "{current_lesson_id}", so each placeholder
         * matches its key.
         */
        const val CURRENT_LESSON_ID_NAV_PATH = "{$CURRENT_LESSON_ID_NAV_KEY}"
        const val SONG_ID_NAV_PATH = "{$SONG_ID_NAV_KEY}"
        const val LESSON_NUMBER_NAV_KEY = "lesson_number"
        const val LESSON_NUMBER_NAV_PATH = "{$LESSON_NUMBER_NAV_KEY}"
        const val HIDE_PROGRESS_NAV_KEY = "hide_progress"
    }

    data object Splash : NavigationItem(Screen.SPLASH.route)
    data object Home : NavigationItem(Screen.HOME.route)
    data object Donation : NavigationItem(Screen.DONATION.route)
    data object Audio : NavigationItem(Screen.AUDIO.route)
    /**
     * Resolves to "profile/{userid}", with one required path segment.
     */
    data object Profile : NavigationItem("${Screen.PROFILE.route}/${USER_ID_NAV_PATH}")
    data object Songs : NavigationItem(Screen.SONGS.route)
    data object SongDetail : NavigationItem("${Screen.SONG_DETAIL.route}/${SONG_ID_NAV_PATH}")
    data object PrayList : NavigationItem(Screen.PRAY_LIST.route)
    data object StudyProgress : NavigationItem(Screen.STUDY_PROGRESS.route)
    data object LanguageSelection : NavigationItem(Screen.LANGUAGE_SELECTION.route)
    data object Settings : NavigationItem(Screen.SETTINGS.route)
    /**
     * Two path arguments in fixed order: lesson number, then current lesson id.
     */
    data object LessonNotesList : NavigationItem("${Screen.LESSON_NOTES_LIST.route}/${LESSON_NUMBER_NAV_PATH}/${CURRENT_LESSON_ID_NAV_PATH}")
    /**
     * The lesson number is a path segment, while hide_progress is a query argument, which
     * Navigation Compose treats as optional. The result is
     * "lesson_detail/{lesson_number}?hide_progress={hide_progress}".
     */
    data object LessonDetail : NavigationItem(
        "${Screen.LESSON_DETAIL.route}/${LESSON_NUMBER_NAV_PATH}?${HIDE_PROGRESS_NAV_KEY}={${HIDE_PROGRESS_NAV_KEY}}"
    )
}
