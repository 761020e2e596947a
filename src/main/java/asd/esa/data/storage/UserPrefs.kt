/*
 * Reads and writes the app's IUserPrefs settings in the SharedPreferences that PreferenceUtils
 * exposes. Getters read prefs directly and supply a default when a key is unset. Most setters go
 * through writeGenericValue, which hands the write to PreferenceUtils. Long values are committed
 * directly with putLong. Boolean flags go straight to PreferenceUtils.writePreferenceValue. Code
 * lists use PreferenceUtils, and string lists are stored as Gson JSON.
 */
package asd.esa.data.storage

import android.content.Context
import asd.esa.data.IUserPrefs
import com.bravilia.core.models.ConfigCode
import com.bravilia.core.util.PreferenceUtils
import com.google.gson.Gson

/**
 * IUserPrefs over the same file and keys as PreferenceUtils, so values written through either
 * one are read back through the other (language, quarter codes, code lists, "noche", ...).
 */
class UserPrefs(context: Context) : IUserPrefs {

    /**
     * prefs is the preferences object PreferenceUtils exposes; getters read it directly while most
     * setters go back through preferenceUtils.
     */
    private val preferenceUtils = PreferenceUtils(context)
    private val prefs = preferenceUtils.preferences

    /**
     * Reads 0 until a value has been written.
     */
    override var lastNewCode: Int
        get() = prefs.getInt(KEY_LAST_NEW_CODE, 0)
        set(value) = writeGenericValue(KEY_LAST_NEW_CODE, value)

    /**
     * Falls back to DEFAULT_TEXT_SIZE, 18, when never written.
     */
    override var textSize: Int
        get() = prefs.getInt(KEY_TEXT_SIZE, DEFAULT_TEXT_SIZE)
        set(value) = writeGenericValue(KEY_TEXT_SIZE, value)

    /**
     * commit writes before returning, on the caller's thread, and its boolean result is ignored.
     */
    override var lastIamShown: Long
        get() = prefs.getLong(KEY_LAST_IAM_SHOWN, 0L)
        set(value) {
            prefs.edit().putLong(KEY_LAST_IAM_SHOWN, value).commit()
        }

    /**
     * Defaults to -1, so an unset value can be told apart from a stored 0.
     */
    override var weekPosition: Int
        get() = prefs.getInt(KEY_WEEKDAY_SELECTED, -1)
        set(value) = writeGenericValue(KEY_WEEKDAY_SELECTED, value)

    /**
     * Unset string keys read as an empty string through getGenericStringValue, never as null.
     */
    override var quarterColor: String
        get() = getGenericStringValue(KEY_QUARTER_COLOR)
        set(value) = writeGenericValue(KEY_QUARTER_COLOR, value)

    override var quarterTitle: String
        get() = getGenericStringValue(KEY_QUARTER_TITLE)
        set(value) = writeGenericValue(KEY_QUARTER_TITLE, value)

    override var quarterText: String
        get() = getGenericStringValue(KEY_QUARTER_TEXT)
        set(value) = writeGenericValue(KEY_QUARTER_TEXT, value)

    override var missionQuarter: String
        get() = getGenericStringValue(KEY_MISSION_URL)
        set(value) = writeGenericValue(KEY_MISSION_URL, value)

    /**
     * Unset int keys read as 0 through getGenericIntValue, so an unset id and a stored 0 look the
     * same.
     */
    override var helpLessonId: Int
        get() = getGenericIntValue(KEY_HELP_LESSON_ID)
        set(value) = writeGenericValue(KEY_HELP_LESSON_ID, value)

    override var localQuarterCode: String
        get() = getGenericStringValue(KEY_LOCAL_QUARTER)
        set(value) = writeGenericValue(KEY_LOCAL_QUARTER, value)

    override var remoteQuarterCode: String
        get() = getGenericStringValue(KEY_REMOTE_QUARTER)
        set(value) = writeGenericValue(KEY_REMOTE_QUARTER, value)

    /**
     * A missing or empty stored value both give "es". For example, after language = "" the getter
     * returns "es", while a stored "en" is returned as is.
     */
    override var language: String
        get() = prefs.getString(KEY_LANGUAGE, null).takeUnless { it.isNullOrEmpty() } ?: DEFAULT_LANGUAGE
        set(value) = writeGenericValue(KEY_LANGUAGE, value)

    override var selectedLanguage: String
        get() = getGenericStringValue(KEY_SELECTED_LANGUAGE)
        set(value) = writeGenericValue(KEY_SELECTED_LANGUAGE, value)

    /**
     * writeGenericValue has no Long overload here, so Long values go through putLong and commit.
     */
    override var alarmHour: Long
        get() = prefs.getLong(KEY_ALARM_HOUR, 0L)
        set(value) {
            prefs.edit().putLong(KEY_ALARM_HOUR, value).commit()
        }

    override var helpLessonTitle: String
        get() = getGenericStringValue(KEY_HELP_LESSON_TITLE)
        set(value) = writeGenericValue(KEY_HELP_LESSON_TITLE, value)

    override var helpLessonYoutubeUrl: String
        get() = getGenericStringValue(KEY_HELP_LESSON_YOUTUBE)
        set(value) = writeGenericValue(KEY_HELP_LESSON_YOUTUBE, value)

    override var videoHelpUrl: String
        get() = getGenericStringValue(KEY_VIDEO_HELP_URL)
        set(value) = writeGenericValue(KEY_VIDEO_HELP_URL, value)

    override var helpLessonMsg: String
        get() = getGenericStringValue(KEY_HELP_LESSON_MSG)
        set(value) = writeGenericValue(KEY_HELP_LESSON_MSG, value)

    override var helpLessonLastSeenId: Int
        get() = getGenericIntValue(KEY_HELP_LESSON_LAST_SEEN)
        set(value) = writeGenericValue(KEY_HELP_LESSON_LAST_SEEN, value)

    // Kept in the Int "noche" (1 = on) that the EGW screen reads through PreferenceUtils.
    override var isNightMode: Boolean
        get() = prefs.getInt(KEY_NIGHT_MODE, 0) == 1
        set(value) = writeGenericValue(KEY_NIGHT_MODE, if (value) 1 else 0)

    /**
     * Boolean flags are written with writePreferenceValue directly, since writeGenericValue is
     * defined here only for String and Int.
     */
    override var isOnScreenActive: Boolean
        get() = prefs.getBoolean(KEY_SCREEN_ACTIVE, false)
        set(value) = preferenceUtils.writePreferenceValue(KEY_SCREEN_ACTIVE, value)

    // True until a language has been stored.
    override var isFirstStart: Boolean
        get() = prefs.getBoolean(KEY_FIRST_START, prefs.getString(KEY_LANGUAGE, null).isNullOrEmpty())
        set(value) = preferenceUtils.writePreferenceValue(KEY_FIRST_START, value)

    /**
     * Reads and writes the raw Int under the same "noche" key as isNightMode. Writing 1 here makes
     * isNightMode read true, while 2 or 0 makes it read false.
     */
    @Deprecated("Migrate oldNightMode to isNightMode")
    override var oldNightMode: Int
        get() = prefs.getInt(KEY_NIGHT_MODE, 0)
        set(value) = writeGenericValue(KEY_NIGHT_MODE, value)

    override var isUpdateActive: Boolean
        get() = prefs.getBoolean(KEY_GOOGLE_UPDATE, false)
        set(value) = preferenceUtils.writePreferenceValue(KEY_GOOGLE_UPDATE, value)

    override var isFlexibleUpdate: Boolean
        get() = prefs.getBoolean(KEY_GOOGLE_TYPE_UPDATE, false)
        set(value) = preferenceUtils.writePreferenceValue(KEY_GOOGLE_TYPE_UPDATE, value)

    /**
     * Both version codes read as 0 when never stored.
     */
    override var studyVersionCode: Int
        get() = getGenericIntValue(KEY_STUDY_VERSION_CODE)
        set(value) = writeGenericValue(KEY_STUDY_VERSION_CODE, value)

    override var latestVersionCode: Int
        get() = getGenericIntValue(KEY_LATEST_VERSION_CODE)
        set(value) = writeGenericValue(KEY_LATEST_VERSION_CODE, value)

    override var lastPrayFetch: String
        get() = getGenericStringValue(KEY_LAST_PRAYS_FETCH)
        set(value) = writeGenericValue(KEY_LAST_PRAYS_FETCH, value)

    /**
     * A null list from getECodeList becomes an empty list, so callers never receive null.
     */
    override fun getCodeList(key: String): List<ConfigCode> =
        preferenceUtils.getECodeList(key) ?: emptyList()

    /**
     * getStringValue is given "" as its default, and a null result is also turned into "".
     */
    override fun getGenericStringValue(key: String): String =
        preferenceUtils.getStringValue(key, "") ?: ""

    override fun getGenericIntValue(key: String): Int = preferenceUtils.getIntValue(key, 0)

    override fun writeGenericValue(key: String, value: String) =
        preferenceUtils.writePreferenceValue(key, value)

    override fun writeGenericValue(key: String, value: Int) =
        preferenceUtils.writePreferenceValue(key, value)

    override fun writeCodeList(list: List<ConfigCode>, key: String) =
        preferenceUtils.saveArrayList(list, key)

    /**
     * Stores the list as a Gson JSON array string under key, committed synchronously. For example,
     * the list a, b becomes the text ["a","b"].
     */
    override fun writeStringList(list: List<String>, key: String) {
        prefs.edit().putString(key, Gson().toJson(list)).commit()
    }

    /**
     * Delegates to PreferenceUtils.clear, so what is removed is decided there.
     */
    override fun deletePrefs() = preferenceUtils.clear()

    companion object {
        // Changing a key string leaves values stored under the old name unread. KEY_NIGHT_MODE
        // backs both isNightMode and oldNightMode.
        private const val DEFAULT_LANGUAGE = "es"
        private const val DEFAULT_TEXT_SIZE = 18
        private const val KEY_LANGUAGE = "language"
        private const val KEY_SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"
        private const val KEY_REMOTE_QUARTER = "remote_quarter_code"
        private const val KEY_LOCAL_QUARTER = "local_lesson_quarter_code"
        private const val KEY_LATEST_VERSION_CODE = "app_latest_version_code"
        private const val KEY_NIGHT_MODE = "noche"
        private const val KEY_VIDEO_HELP_URL = "video.help.url"
        private const val KEY_MISSION_URL = "mission.url"
        private const val KEY_GOOGLE_UPDATE = "google.update"
        private const val KEY_GOOGLE_TYPE_UPDATE = "google.type.update"
        private const val KEY_WEEKDAY_SELECTED = "key.weekday.lesson.selected"
        private const val KEY_LAST_PRAYS_FETCH = "last.prays.fetch"
        private const val KEY_LAST_NEW_CODE = "last_new_code"
        private const val KEY_TEXT_SIZE = "text_size"
        private const val KEY_LAST_IAM_SHOWN = "last_iam_shown"
        private const val KEY_QUARTER_COLOR = "quarter_color"
        private const val KEY_QUARTER_TITLE = "quarter_title"
        private const val KEY_QUARTER_TEXT = "quarter_text"
        private const val KEY_HELP_LESSON_ID = "help_lesson_id"
        private const val KEY_HELP_LESSON_TITLE = "help_lesson_title"
        private const val KEY_HELP_LESSON_YOUTUBE = "help_lesson_youtube_url"
        private const val KEY_HELP_LESSON_MSG = "help_lesson_msg"
        private const val KEY_HELP_LESSON_LAST_SEEN = "help_lesson_last_seen_id"
        private const val KEY_ALARM_HOUR = "alarm_hour"
        private const val KEY_SCREEN_ACTIVE = "screen_active"
        private const val KEY_FIRST_START = "first_start"
        private const val KEY_STUDY_VERSION_CODE = "study_version_code"
    }
}
