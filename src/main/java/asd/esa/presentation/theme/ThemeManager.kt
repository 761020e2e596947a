/*
 * Holds the theme mode in a singleton that writes changes to user preferences and publishes them
 * as a StateFlow. The flow starts from the stored value, and updateTheme keeps storage and flow in
 * step.
 */
package asd.esa.presentation.theme

import asd.esa.data.local.persistence.IUserPrefs

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class ThemeManager @Inject constructor(
    private val userPrefs: IUserPrefs
) {
    /**
     * The preference is read once, at construction; later changes made straight to userPrefs are
     * not emitted.
     */
    private val _themeMode = MutableStateFlow(userPrefs.themeMode)
    val themeMode: StateFlow<String> = _themeMode.asStateFlow()

    fun getCurrentThemeMode(): String = userPrefs.themeMode

    /**
     * No validation is done here, so any string is stored and emitted; the theme composable treats
     * unknown values as "system".
     */
    fun updateTheme(newTheme: String) {
        userPrefs.themeMode = newTheme
        _themeMode.value = newTheme
    }
}
