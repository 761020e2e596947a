/*
 * Keeps user settings in one private SharedPreferences file. Each property reads its own key with
 * a fixed fallback and writes through an androidx edit block. Most setters apply asynchronously,
 * but the two reminder setters commit synchronously. deletePrefs wipes the file except for
 * language.
 */
package asd.esa.data.local.persistence

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class UserPrefs @Inject constructor(@ApplicationContext context: Context) :
    IUserPrefs {

    /**
     * Opened once at construction, and every property below uses this same file.
     */
    private val prefs: SharedPreferences = context.applicationContext.getSharedPreferences(USER_PREFS_FILE_NAME, Context.MODE_PRIVATE)
    /**
     * getString returns the default when the key is missing, so the cast sees "es" on first
     * launch.
     */
    override var language: String
        get() = prefs.getString(PREF_LANGUAGE, DEFAULT_LANGUAGE) as String
        set(value) = prefs.edit { putString(PREF_LANGUAGE, value) }
    override var fontFamily: String
        get() = prefs.getString(PREF_FONT_FAMILY, DEFAULT_FONT_FAMILY) as String
        set(value) = prefs.edit { putString(PREF_FONT_FAMILY, value) }

    override var themeMode: String
        get() = prefs.getString(PREF_THEME_MODE, DEFAULT_THEME_MODE) as String
        set(value) = prefs.edit { putString(PREF_THEME_MODE, value) }
    override var idEs: Long
        get() = prefs.getLong(CURRENT_LESSON_ID, 0L)
        set(value) = prefs.edit { putLong(CURRENT_LESSON_ID, value) }
     override var lastConfigFetch: Long
        get() = prefs.getLong(LAST_CONFIG_FETCH, 0L)
        set(value) = prefs.edit { putLong(LAST_CONFIG_FETCH, value) }
    /**
     * Reads 0 when unset, and the setter blocks the calling thread on disk I/O until the write
     * finishes.
     */
    override var reminderTime: Long
        get() = prefs.getLong(REMINDER_TIME, 0L)
        set(value) {
            // Written synchronously with commit
            prefs.edit(commit = true) { putLong(REMINDER_TIME, value) }
        }

    override var fontSize: Float
        get() = prefs.getFloat(PREF_FONT_SIZE, DEFAULT_FONT_SIZE)
        set(value) = prefs.edit { putFloat(PREF_FONT_SIZE, value)}

    /**
     * Defaults to true, so the lesson list starts as a grid until a value is stored.
     */
    override var gridView: Boolean
        get() = prefs.getBoolean(LESSON_LIST_GRID_VIEW, true)
        set(value) = prefs.edit { putBoolean(LESSON_LIST_GRID_VIEW, value) }

    /**
     * Off by default, and committed before the setter returns, like reminderTime.
     */
    override var reminderEnabled: Boolean
        get() = prefs.getBoolean(REMINDER_ENABLED, false)
        set(value) {
            // Written synchronously with commit
            prefs.edit(commit = true) { putBoolean(REMINDER_ENABLED, value) }
        }

    /**
     * Reads true until false is stored, and deletePrefs brings it back to true by clearing the
     * key.
     */
    override var isFirstTimeUser: Boolean
        get() = prefs.getBoolean(IS_FIRST_TIME_USER, true)
        set(value) = prefs.edit { putBoolean(IS_FIRST_TIME_USER, value) }

    /**
     * Language must be read before the clear, or the getter would return "es". The clear and the
     * rewrite of language are queued in that order. For example, "en" with font size 22 ends as
     * "en" with font size 18.
     */
    override fun deletePrefs() {
        // Save language before clearing
        val currentLanguage = language

        // Clear all preferences
        prefs.edit().clear().apply()

        // Restore language
        language = currentLanguage
    }

    /**
     * Keys use both dotted and underscored styles, and renaming one would leave values already
     * stored under the old key unread.
     */
    companion object {
        private const val USER_PREFS_FILE_NAME = "esa7_user_prefs"
        private const val PREF_LANGUAGE = "user.language"
        private const val PREF_FONT_SIZE = "user.font.size"
        private const val PREF_THEME_MODE = "user.theme.mode"
        private const val CURRENT_LESSON_ID = "current.lesson.id"
        private const val LAST_CONFIG_FETCH = "last.config.fetch"
        private const val PREF_FONT_FAMILY = "user.font.family"
        private const val LESSON_LIST_GRID_VIEW = "lesson.list.grid.view"
        private const val REMINDER_TIME = "reminder_time"
        private const val REMINDER_ENABLED = "reminder_enabled"
        private const val IS_FIRST_TIME_USER = "is_first_time_user"
        private const val DEFAULT_LANGUAGE = "es"
        private const val DEFAULT_FONT_FAMILY = "default"
        private const val DEFAULT_THEME_MODE = "light"
        private const val DEFAULT_FONT_SIZE = 18.0f
    }
}
