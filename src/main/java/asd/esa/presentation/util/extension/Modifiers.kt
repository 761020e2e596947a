/*
 * Compose modifiers for click handling and sideways layout. clickableOnce keeps a remembered flag
 * that a click clears and a LaunchedEffect restores after the delay, so repeat taps in that window
 * are ignored. vertical swaps the measured width and height and offsets placement so the child
 * stays centred.
 */
package asd.esa.presentation.util.extension

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.layout
import kotlinx.coroutines.delay

fun Modifier.clickableOnce(
    delayTimeInMilliseconds: Long = 800L,
    showInteraction: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed(
    inspectorInfo = {
        name = "clickableOnce"
        value = onClick
    }
) {
    val isClickable: MutableState<Boolean> = remember { mutableStateOf(true) }
    val interactionSource = remember { MutableInteractionSource() }
    // Re-enable clicks once the delay has passed
    LaunchedEffect(isClickable.value) {
        if (!isClickable.value) {
            delay(delayTimeInMilliseconds)
            isClickable.value = true
        }
    }

    // Clickable is placed outside the receiver's modifiers, so padding in the receiver lies inside
    // the click area.
    Modifier
        .clickable(
            interactionSource = interactionSource,
            indication = if (showInteraction) LocalIndication.current else null,
            onClick = {
                if (isClickable.value) {
                    // Cleared before onClick runs, so taps during the delay still show the ripple
                    // but do nothing.
                    isClickable.value = false
                    onClick()
                }
            }
        ).then(this)
}

fun Modifier.noClickEffect(onClick: () -> Unit): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = { onClick() }
    ).then(this)
}

fun Modifier.vertical() =
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // For a 100 by 40 child the layout reports 40 by 100 and places at x -30, y 30, which puts
        // the child's centre at (20, 50), the layout's centre.
        layout(placeable.height, placeable.width) {
            placeable.place(
                x = -(placeable.width / 2 - placeable.height / 2) ,
                y = -(placeable.height / 2- placeable.width / 2),
            )
        }
    }
