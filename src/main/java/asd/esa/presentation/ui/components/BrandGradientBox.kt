package asd.esa.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import asd.esa.presentation.theme.BrandBlue as brandBlue
import asd.esa.presentation.theme.BrandNavy as brandNavy
import asd.esa.presentation.theme.BrandOrange as brandOrange
import asd.esa.presentation.theme.BrandYellow as brandYellow

/**
 * Szerkeszthető gradient box a logóból vett színekkel
 * @param modifier Modifier paraméterek
 * @param height A box magassága
 * @param shape A box alakja
 * @param content A box belső tartalma
 */
@Composable
fun BrandGradientBox(
    modifier: Modifier = Modifier,
    height: Dp = 4.dp,
    shape: Shape = RoundedCornerShape(2.dp),
    content: @Composable () -> Unit = {}
) {
    // Five colours spread evenly across the width, so yellow lands at the midpoint and both edges
    // end on navy.
    val gradientBrush = Brush.horizontalGradient(
        colors = listOf(
            brandNavy,    // Bal szél sötét kék
            brandBlue,    // Kék átmenet
            brandYellow,  // Sárga közép
            brandOrange,  // Narancs átmenet
            brandNavy     // Jobb szél vissza kékig
        )
    )

    // Clip precedes background so the gradient stays inside the shape; the default 2 dp radius,
    // half the 4 dp height, rounds the ends fully.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(shape)
            .background(gradientBrush)
    ) {
        content()
    }
}

/**
 * Logo gradient háttér komponens
 * Gradient háttér a logóból vett színekkel
 */
@Composable
fun LogoGradientBackground(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Runs top-left to bottom-right by default; alpha drops to 0.4 mid-way, letting underlying
    // content show most there.
    val gradientBrush = Brush.linearGradient(
        colors = listOf(
            brandNavy.copy(alpha = 0.8f),     // Bal felső sötét kék
            brandBlue.copy(alpha = 0.6f),     // Kék
            brandYellow.copy(alpha = 0.4f),   // Sárga közép
            brandOrange.copy(alpha = 0.6f),   // Narancs
            brandNavy.copy(alpha = 0.8f)      // Jobb alsó vissza kékig
        )
    )

    Box(
        modifier = modifier.background(gradientBrush)
    ) {
        content()
    }
}
