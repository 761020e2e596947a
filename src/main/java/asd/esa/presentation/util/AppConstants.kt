/*
 * Holds app-wide fixed values: API base URLs, audio and PDF file names with their MIME types,
 * language and theme keys, lesson type codes and fixed numeric lists.
 */
package asd.esa.presentation.util

object AppConstants {

    const val ACTIVE = true

    const val SPLASH_SCREEN_TIME = 3000L

    const val AUDIO_NAME_EN = "audioleccion-en.mp3"

    const val AUDIO_NAME_ES = "audioleccion.mp3"

    const val AUDIO_TYPE = "audio/mpeg"

    const val BASE_URL = "https://rest-api.example/api/"

    const val PRAY_BASE_URL = "https://oracion.ministry.example/api/v1.0/"

    const val SONGS_BASE_URL = "https://raw.githubusercontent.com/example-user/songs-repo/refs/heads/"

    const val LESSON_BASE_URL = "https://lessons.ministry.example/api/v1.0/"

    const val BASE_MEDIATION_URL = "http://www.meditacionesdiarias.com/"

    const val ES_API_BASE_URL = "http://api.ministry.example/api/v1.0/"

    /**
     * Pattern for DateUtil.getDateTime: day, short month name, two-digit year, then 12-hour time
     * with an AM/PM marker.
     */
    const val DATE_FORMAT = "dd MMM, yy hh:mm a"

    const val MY_USER_ID = "12340"

    const val EMAIL_TO = "contact@ministry.example"
    const val PDF_FORMAT = ".pdf"

    const val PDF_TYPE = "application/pdf"

    const val INTENT_EMAIL_TYPE = "message/rfc822"

    const val IS_LOADING = true

    const val MAIN = "master"

    const val DEV = "develop"

    const val ENGLISH = "en"

    const val SPANISH = "es"

    const val LIGHT_THEME_MODE = "light"

    const val DARK_THEME_MODE = "dark"

    const val DEFAULT_THEME_MODE = "system"

    const val ASYNC_REQUEST_NUMBER = 5

    const val EGW_LESSON_TYPE = 2

    const val ADULT_LESSON_TYPE = 1

    const val CURRENCY_TYPE = "talentos"

    /**
     * These two are plain vals because const allows only primitives and strings; they hold 1
     * through 14 and 1 through 13.
     */
    val FOURTEEN_LIST = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14)
    val THIRTEEN_LIST = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13)
}
