/*
 * Stores the daily reminder's on/off flag, hour and minute in the private local_data
 * SharedPreferences file. Reads fall back to off, 20 and 0. Writes go through apply, which updates
 * memory at once and saves to disk asynchronously.
 */
package asd.esa.auxiliar.models

import android.content.Context
import android.content.SharedPreferences

/**
 * The daily reminder settings: whether it is on and its hour and minute (20:00 unless set).
 */
class LocalData(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    var reminderStatus: Boolean
        get() = prefs.getBoolean(KEY_REMINDER_STATUS, false)
        set(value) = prefs.edit().putBoolean(KEY_REMINDER_STATUS, value).apply()

    fun get_hour(): Int = prefs.getInt(KEY_HOUR, DEFAULT_HOUR)

    /**
     * No range check: any int is stored as given.
     */
    fun set_hour(hour: Int) = prefs.edit().putInt(KEY_HOUR, hour).apply()

    fun get_min(): Int = prefs.getInt(KEY_MIN, 0)

    fun set_min(min: Int) = prefs.edit().putInt(KEY_MIN, min).apply()

    companion object {
        private const val PREFS_NAME = "local_data"
        private const val KEY_REMINDER_STATUS = "reminder_status"
        private const val KEY_HOUR = "reminder_hour"
        private const val KEY_MIN = "reminder_min"
        private const val DEFAULT_HOUR = 20
    }
}
