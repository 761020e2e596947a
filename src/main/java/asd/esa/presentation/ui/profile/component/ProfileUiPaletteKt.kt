/*
 * Builds a ProfileUiPalette from the current Material color scheme, choosing a dark or light set
 * by how bright the scheme's background is. Text colors come from theme roles such as onSurface,
 * outline and primary, often with reduced alpha, while container colors are fixed per branch.
 */
package asd.esa.presentation.ui.profile.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * Builds a new palette on every call with no remember. Reading colorScheme ties the result to the
 * enclosing MaterialTheme, so the palette follows theme changes.
 */
@Composable
fun rememberProfileUiPalette(): ProfileUiPalette {
    val colors = MaterialTheme.colorScheme
    // Dark mode is inferred from the background's relative luminance, not the system setting. For
    // example, black (0.0) gives dark and white (1.0) gives light, while exactly 0.5 counts as
    // light.
    val isDarkTheme = colors.background.luminance() < 0.5f

    return if (isDarkTheme) {
        // The dark branch keeps borders tied to outline at low alpha, so they follow the theme.
        ProfileUiPalette(
            isDarkTheme = true,
            screenTopGlow = colors.primary.copy(alpha = 0.18f),
            sectionContainerColor = Color(0xFF10141A),
            sectionBorderColor = colors.outline.copy(alpha = 0.26f),
            sectionTitleColor = colors.onSurface,
            sectionSubtitleColor = colors.onSurface.copy(alpha = 0.68f),
            cardContainerColor = Color(0xFF191E26),
            cardBorderColor = colors.outline.copy(alpha = 0.22f),
            cardTitleColor = colors.onSurface,
            cardMetaColor = colors.onSurface.copy(alpha = 0.6f),
            imageContainerColor = Color(0xFF262C34),
            featuredCardContainerColor = Color(0xFF151A22),
            featuredCardBorderColor = colors.outline.copy(alpha = 0.22f),
            featuredMetaColor = colors.primary.copy(alpha = 0.92f),
            quoteContainerColor = Color(0xFF121820),
            quoteBorderColor = colors.outline.copy(alpha = 0.24f),
            quoteTextColor = colors.onSurface.copy(alpha = 0.92f),
            quoteMetaColor = colors.onSurface.copy(alpha = 0.72f),
        )
    } else {
        // The light branch uses fixed border colors and a fixed featured-meta color instead of
        // theme roles, so these ignore the scheme's primary and outline.
        ProfileUiPalette(
            isDarkTheme = false,
            screenTopGlow = colors.primary.copy(alpha = 0.1f),
            sectionContainerColor = Color(0xFFF8FAFD),
            sectionBorderColor = Color(0xFFE0E6EE),
            sectionTitleColor = colors.onSurface,
            sectionSubtitleColor = colors.onSurface.copy(alpha = 0.68f),
            cardContainerColor = Color(0xFFFFFFFF),
            cardBorderColor = Color(0xFFE1E7EF),
            cardTitleColor = colors.onSurface,
            cardMetaColor = colors.onSurface.copy(alpha = 0.58f),
            imageContainerColor = Color(0xFFF1F4F8),
            featuredCardContainerColor = Color(0xFFFCFDFF),
            featuredCardBorderColor = Color(0xFFDCE3EC),
            featuredMetaColor = Color(0xFF0D65A9),
            quoteContainerColor = Color(0xFFF8FAFD),
            quoteBorderColor = Color(0xFFDCE4EE),
            quoteTextColor = colors.onSurface.copy(alpha = 0.9f),
            quoteMetaColor = colors.onSurface.copy(alpha = 0.66f),
        )
    }
}
