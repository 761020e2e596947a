/*
 * Exposes a LocaleManager to composables through a composition local that a provider must set.
 */
package asd.esa.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

import asd.esa.presentation.util.LocaleManager

/**
 * Reading this outside LocaleProvider throws rather than falling back to a default manager.
 */
val LocalLocaleManager = staticCompositionLocalOf<LocaleManager> {
    throw IllegalStateException("LocaleManager not provided")
}

@Composable
fun LocaleProvider(localeManager: LocaleManager, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalLocaleManager provides localeManager) {
        content()
    }
}
