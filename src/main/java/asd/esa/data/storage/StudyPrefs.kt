/*
 * Stores typed key-value pairs in one app-private SharedPreferences file behind IStudyPrefs. Each
 * write commits at once. Each read falls back to a default when the key is absent. deletePrefs
 * wipes every key in the file.
 */
package asd.esa.data.storage

import android.content.Context
import android.content.SharedPreferences
import asd.esa.data.IStudyPrefs
import javax.inject.Inject

class StudyPrefs @Inject constructor(
    private val context: Context,
) : IStudyPrefs {

    companion object {
        private const val PREFS_FILE_NAME = "lesson_studied_data"
    }

    /**
     * The file is opened once per instance through the application context. MODE_PRIVATE keeps it
     * readable only by this app.
     */
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)

    override fun writeGenericValue(key: String, value: Int) {
        with(prefs.edit()) {
            putInt(key, value)
            // commit() writes synchronously on the calling thread. Its success result is ignored,
            // so a failed write goes unnoticed.
            commit()
        }
    }

    override fun writeGenericValue(key: String, value: String) {
        with(prefs.edit()) {
            putString(key, value)
            commit()
        }
    }

    override fun writeGenericValue(key: String, value: Boolean) {
        with(prefs.edit()) {
            putBoolean(key, value)
            commit()
        }
    }

    override fun getGenericStringValue(key: String): String {
        // A missing key yields the empty-string default. The cast narrows getString's nullable
        // result.
        return prefs.getString(key, "") as String
    }

    override fun getGenericIntValue(key: String): Int {
        // A missing key returns 0, which reads the same as a stored 0.
        return prefs.getInt(key, 0)
    }

    override fun getGenericBooleanValue(key: String): Boolean {
        return prefs.getBoolean(key, false)
    }

    override fun deletePrefs() {
        // apply() clears memory at once but writes to disk in the background, unlike the commit()
        // calls above.
        prefs.edit().clear().apply()
    }
}
