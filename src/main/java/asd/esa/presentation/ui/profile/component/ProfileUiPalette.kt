/*
 * Groups every color the profile screen draws with, plus the dark-theme flag they were chosen for,
 * into one immutable value that is passed to the profile components.
 */
package asd.esa.presentation.ui.profile.component

import androidx.compose.ui.graphics.Color

/**
 * As a data class, two palettes built from equal colors compare equal and can be copied with
 * single fields changed.
 */
data class ProfileUiPalette(
    val isDarkTheme: Boolean,
    val screenTopGlow: Color,
    val sectionContainerColor: Color,
    val sectionBorderColor: Color,
    val sectionTitleColor: Color,
    val sectionSubtitleColor: Color,
    val cardContainerColor: Color,
    val cardBorderColor: Color,
    val cardTitleColor: Color,
    val cardMetaColor: Color,
    val imageContainerColor: Color,
    val featuredCardContainerColor: Color,
    val featuredCardBorderColor: Color,
    val featuredMetaColor: Color,
    val quoteContainerColor: Color,
    val quoteBorderColor: Color,
    val quoteTextColor: Color,
    val quoteMetaColor: Color,
)
