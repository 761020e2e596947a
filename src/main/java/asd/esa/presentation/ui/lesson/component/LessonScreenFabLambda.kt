/*
 * Draws the extended FAB that opens the colour picker for the current selection, with colours
 * chosen by theme. A click opens the picker only when both the selected text and the range are
 * set. The selection state itself is filled in by the selection handlers and cleared by the picker
 * or the reset.
 */
package asd.esa.presentation.ui.lesson.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import kotlin.ranges.IntRange

import timber.log.Timber

internal class LessonScreenFabLambda(
    private val themeMode: String,
    private val selectedText: MutableState<String>,
    private val selectedRange: MutableState<IntRange?>,
    private val showColorPicker: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Only the exact string "dark" selects the dark colour pair; any other themeMode value,
        // including an unknown one, gets the light pair.
        val containerColor = if (themeMode == "dark") Color(0xFFFFB74D) else Color(0xFF2196F3)
        val contentColor = if (themeMode == "dark") Color.Black else Color.White

        // remember has no keys, so the click handler built on first composition is kept, and it
        // reads selectedText and selectedRange afresh on each click.
        val onClick = remember {
            {
                // An empty text or a null range makes the click do nothing, so the picker can
                // never open without a range to save.
                if (selectedText.value.isNotEmpty() && selectedRange.value != null) {
                    showColorPicker.value = true
                    Timber.d("\ud83c\udfa8 FAB clicked - text copied and ColorPicker opening")
                }
            }
        }

        ExtendedFloatingActionButton(
            text = { Text("Colorear") },
            icon = { Icon(Icons.Filled.Edit, contentDescription = null) },
            onClick = onClick,
            modifier = Modifier.shadow(8.dp, RoundedCornerShape(16.dp)),
            containerColor = containerColor,
            contentColor = contentColor
        )
    }
}
