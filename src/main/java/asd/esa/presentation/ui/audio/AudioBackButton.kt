/*
 * Draws a back-arrow icon button with no state of its own, passing every tap to the caller's
 * onClick.
 */
package asd.esa.presentation.ui.audio

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import asd.esa.R

@Composable
internal fun BackButton(
    onClick: () -> Unit
) {
    // IconButton supplies the clickable touch target, while the Icon inside only draws the 40 dp
    // vector.
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_vector),
            contentDescription = "Back",
            modifier = Modifier.size(40.dp)
        )
    }
}
