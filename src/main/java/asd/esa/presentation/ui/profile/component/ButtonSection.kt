/*
 * Lays out the profile's action row, which holds one share button labelled from a localized string
 * resource. The caller's onClick runs through clickableOnce on that button, and the default
 * onClick does nothing.
 */
package asd.esa.presentation.ui.profile.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import asd.esa.R
import asd.esa.presentation.util.extension.clickableOnce
import asd.esa.presentation.util.extension.localizedStringResource

@Composable
fun ButtonSection(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // With one child, SpaceBetween places the button at the row's leading edge.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        ActionButton(
            modifier = Modifier.defaultMinSize(minWidth = 130.dp).clickableOnce { onClick() },
            text = localizedStringResource(R.string.share_app),
        )
    }
}
