/*
 * An immutable snapshot of settings values, where only language has no default and must be given.
 */
package asd.esa.presentation.ui.settings.effect

data class UiState(
    val isLoading: Boolean = false,
    val idEs: Int = 0,
    val language: String,
    val themeMode: String = "system",
    val isReminderEnabled: Boolean = false,
    val reminderTime: Long = 0L,
    val reminderTimeFormatted: String = ""
)
