/*
 * Builds the app's Material 3 theme from the palette constants and picks the light or dark scheme
 * based on a theme-mode string. Both schemes are built on every call, and only the selected one
 * reaches MaterialTheme. Containers are low-alpha copies of their base color, and their on-colors
 * are the base color itself (light) or an 80% alpha copy (dark).
 */
package asd.esa.presentation.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

@Composable
fun JetPackComposeBasicTheme(
    themeMode: String? = "system",
    content: @Composable () -> Unit
) {
    // Containers use 10% alpha copies, so for example primaryContainer is BrandBlue at alpha 0.1
    // over whatever surface lies beneath it.
    val lightTheme =
        lightColorScheme(
            // Primary colors
            primary = LightPrimary,
            onPrimary = LightOnPrimary,
            primaryContainer = LightPrimary.copy(alpha = 0.1f),
            onPrimaryContainer = LightPrimary,
            
            // Secondary colors  
            secondary = LightSecondary,
            onSecondary = LightOnSecondary,
            secondaryContainer = LightSecondary.copy(alpha = 0.1f),
            onSecondaryContainer = LightSecondary,
            
            // Tertiary colors
            tertiary = BrandYellow,
            onTertiary = BrandBlack,
            tertiaryContainer = BrandYellow.copy(alpha = 0.1f),
            onTertiaryContainer = BrandYellow,
            
            // Background & Surface
            background = LightBackground,
            onBackground = LightOnBackground,
            surface = LightSurface,
            onSurface = LightOnSurface,
            surfaceVariant = BrandGray.copy(alpha = 0.1f),
            onSurfaceVariant = BrandGray,
            
            // Error colors
            error = LightError,
            onError = LightOnError,
            errorContainer = LightError.copy(alpha = 0.1f),
            onErrorContainer = LightError,
            
            // Outline
            outline = BrandGray.copy(alpha = 0.3f),
            outlineVariant = BrandGray.copy(alpha = 0.1f)
        )

    // Container alpha rises to 0.2 and on-container colors use 0.8. Because copy replaces alpha,
    // DarkPrimary.copy(alpha = 0.8f) is the brand blue at 0.8 and not 0.9 × 0.8.
    val darkTheme =
        darkColorScheme(
            // Primary colors
            primary = DarkPrimary,
            onPrimary = DarkOnPrimary,
            primaryContainer = DarkPrimary.copy(alpha = 0.2f),
            onPrimaryContainer = DarkPrimary.copy(alpha = 0.8f),
            
            // Secondary colors
            secondary = DarkSecondary,
            onSecondary = DarkOnSecondary,
            secondaryContainer = DarkSecondary.copy(alpha = 0.2f),
            onSecondaryContainer = DarkSecondary.copy(alpha = 0.8f),
            
            // Tertiary colors  
            tertiary = BrandYellow,
            onTertiary = BrandBlack,
            tertiaryContainer = BrandYellow.copy(alpha = 0.2f),
            onTertiaryContainer = BrandYellow.copy(alpha = 0.8f),
            
            // Background & Surface
            background = DarkBackground,
            onBackground = DarkOnBackground,
            surface = DarkSurface,
            onSurface = DarkOnSurface,
            surfaceVariant = BrandGray.copy(alpha = 0.2f),
            onSurfaceVariant = BrandGray.copy(alpha = 0.7f),
            
            // Error colors
            error = DarkError,
            onError = DarkOnError,
            errorContainer = DarkError.copy(alpha = 0.2f),
            onErrorContainer = DarkError.copy(alpha = 0.8f),
            
            // Outline
            outline = BrandGray.copy(alpha = 0.4f),
            outlineVariant = BrandGray.copy(alpha = 0.2f)
        )

    // Only the exact strings "light" and "dark" force a mode. A null value, "system" or any other
    // string follows the device setting, so an unknown stored value never breaks theming.
    val isDark = when (themeMode) {
        "light" -> false
        "dark" -> true
        "system" -> isSystemInDarkTheme()
        else -> isSystemInDarkTheme()
    }
    val colorScheme = if (isDark) darkTheme else lightTheme
    // Shapes come from the enclosing MaterialTheme, so only the colors are overridden here.
    MaterialTheme(
        colorScheme = colorScheme,
        shapes = MaterialTheme.shapes,
        content = content
    )
}
