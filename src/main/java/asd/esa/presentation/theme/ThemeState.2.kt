package asd.esa.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember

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
            themeMode = themeManager.themeMode,
        )
    }

    CompositionLocalProvider(
        LocalThemeState provides state,
        content = content,
    )
}
