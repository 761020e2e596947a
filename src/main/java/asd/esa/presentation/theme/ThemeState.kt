package asd.esa.presentation.theme

/**
 * The "system" default matches the theme function's default and its fallback.
 */
data class ThemeState(
    val themeMode: String = "system"
)
