/*
 * Declares read-write user settings for display, reminders and current lesson, on top of the
 * inherited preference wipe.
 */
package asd.esa.data.local.persistence

interface IUserPrefs: BasePrefs {
    var language: String
    var fontSize: Float
    var fontFamily: String
    var themeMode: String
    var idEs: Long
    var lastConfigFetch: Long
    var gridView: Boolean
    var reminderTime: Long
    var reminderEnabled: Boolean // Whether the reminder is enabled
    var isFirstTimeUser: Boolean
}
