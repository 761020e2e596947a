/*
 * Builds six font families from bundled font resources, each with only a Normal and a Bold face,
 * and maps a string font ID to one of them so the UI can switch typefaces at runtime. The families
 * are created once, when the object is first used, and getFontFamily hands back those same
 * instances.
 */
package asd.esa.presentation.util

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import asd.esa.R

/**
 * Accessibility fonts configuration
 * Provides easy access to accessibility fonts
 */
object AccessibilityFonts {
    
    /**
     * Font families available for accessibility purposes
     */
    val roboto = FontFamily(
        Font(R.font.roboto_regular, FontWeight.Normal),
        Font(R.font.roboto_bold, FontWeight.Bold)
    )
    
    val openSans = FontFamily(
        Font(R.font.open_sans_regular, FontWeight.Normal),
        Font(R.font.open_sans_bold, FontWeight.Bold)
    )
    
    val notoSans = FontFamily(
        Font(R.font.noto_sans_regular, FontWeight.Normal),
        Font(R.font.noto_sans_bold, FontWeight.Bold)
    )
    
    val montserrat = FontFamily(
        Font(R.font.montserrat_regular, FontWeight.Normal),
        Font(R.font.montserrat_bold, FontWeight.Bold)
    )
    
    val merriweather = FontFamily(
        Font(R.font.merriweather_regular, FontWeight.Normal),
        Font(R.font.merriweather_bold, FontWeight.Bold)
    )
    
    val notoSerif = FontFamily(
        Font(R.font.noto_serif_regular, FontWeight.Normal),
        Font(R.font.noto_serif_bold, FontWeight.Bold)
    )
    
    /**
     * Get font family by ID for dynamic font switching
     */
    fun getFontFamily(fontId: String): FontFamily {
        // Matching is exact and case-sensitive, with underscores in multi-word IDs: "noto_serif"
        // gives notoSerif, while "notoSerif" or any unknown ID falls back to FontFamily.Default
        // instead of failing.
        return when (fontId) {
            "montserrat" -> montserrat
            "merriweather" -> merriweather
            "roboto" -> roboto
            "noto_serif" -> notoSerif
            "open_sans" -> openSans
            "noto_sans" -> notoSans
            else -> FontFamily.Default
        }
    }
}
