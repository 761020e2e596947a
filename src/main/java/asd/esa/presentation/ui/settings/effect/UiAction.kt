/*
 * A closed set of user actions, so a when expression can cover every case.
 */
package asd.esa.presentation.ui.settings.effect

import android.content.Context

sealed class UiAction {
    data class OnThemeModeChanged(val themeMode: String) : UiAction()
    data class OnLanguageChanged(val language: String) : UiAction()
    /**
     * Reminder and time actions also carry an Android Context.
     */
    data class OnReminderToggle(val context: Context, val isEnabled: Boolean) : UiAction()
    data class OnTimeClick(val context: Context) : UiAction()
}
