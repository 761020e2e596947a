package asd.esa.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember

/**
 * The "system" default matches the theme function's default and its fallback.
 */
data class ThemeState(
    val themeMode: String = "system"
)

val LocalThemeState = compositionLocalOf { ThemeState() }

@Composable
fun ThemeProvider(
    themeManager: ThemeManager,
    content: @Composable () -> Unit,
) {
    // Created once and never re-read, since remember has no keys; a different themeManager passed
    // later is not picked up.
    val state = remember {
        ThemeState(
            themeMode = themeManager.themeMode.value,
        )
    }

    CompositionLocalProvider(
        LocalThemeState provides state,
        content = content,
    )
}
