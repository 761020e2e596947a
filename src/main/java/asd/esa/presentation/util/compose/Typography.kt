/*
 * Holds one font family and a helper that builds text styles from it at a given size and weight.
 */
package asd.esa.presentation.util.compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import asd.esa.R

/**
 * Text styles in the Proxima Nova family (res/font/proxima_nova_*).
 */
object Typography {

    /**
     * Each weight maps to its own font file; Compose picks the file matching a style's fontWeight,
     * and weights not listed resolve to a nearby listed one.
     */
    val proximaNova = FontFamily(
        Font(R.font.proxima_nova_light, FontWeight.Light),
        Font(R.font.proxima_nova_regular, FontWeight.Normal),
        Font(R.font.proxima_nova_semibold, FontWeight.SemiBold),
        Font(R.font.proxima_nova_bold, FontWeight.Bold),
        Font(R.font.proxima_nova_extrabold, FontWeight.ExtraBold),
    )

    /**
     * Size is in sp, so it follows the user's font scale: 16 gives 16.sp.
     */
    fun proximaNovaWithWeight(size: Int, weight: FontWeight): TextStyle =
        TextStyle(fontFamily = proximaNova, fontWeight = weight, fontSize = size.sp)
}
