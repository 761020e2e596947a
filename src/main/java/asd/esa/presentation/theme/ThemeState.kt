/*
 * Carries the current theme mode through composition by collecting ThemeManager's flow and
 * providing it as a ThemeState.
 */
package asd.esa.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember

data class ThemeState(
    val themeMode: String = "system"
)

/**
 * Unlike LocalLocaleManager, reading this without a provider is allowed and returns the default
 * "system" mode.
 */
val LocalThemeState = compositionLocalOf { ThemeState() }

@Composable
fun ThemeProvider(
    themeManager: ThemeManager,
    content: @Composable () -> Unit,
) {
    // Rebuilt whenever the collected theme mode changes.
    val themeMode = themeManager.themeMode.collectAsState().value
    // Keying on themeMode keeps the same instance across recompositions while the mode is
    // unchanged.
    val state = remember(themeMode) {
        ThemeState(
            themeMode = themeMode,
        )
    }

    CompositionLocalProvider(
        LocalThemeState provides state,
        content = content,
    )
}
