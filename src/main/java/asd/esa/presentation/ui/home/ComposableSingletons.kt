/*
 * Holds one shared composable lambda that draws the progress drawable as a 24 dp icon tinted
 * BrandOrange.
 */
package asd.esa.presentation.ui.home

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import asd.esa.R
import asd.esa.presentation.theme.BrandOrange

val progressIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_progress),
        contentDescription = "View Study Progress",
        modifier = Modifier.size(24.dp),
        tint = BrandOrange
    )
}
