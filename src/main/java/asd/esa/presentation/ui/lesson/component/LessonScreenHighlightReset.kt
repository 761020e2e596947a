/*
 * Hides the highlight FAB and clears the selection after a fixed wait, but only if the FAB is
 * showing when the call starts. If the calling coroutine is cancelled during the delay, the reset
 * is skipped, because delay throws on cancellation.
 */
package asd.esa.presentation.ui.lesson.component

import androidx.compose.runtime.MutableState

import kotlin.ranges.IntRange

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class LessonScreenHighlightReset(
    private val showHighlightFab: MutableState<Boolean>,
    private val selectedRange: MutableState<IntRange?>,
    private val selectedText: MutableState<String>
) {
    // Hides the highlight FAB and clears the selection after 12 seconds
    suspend operator fun invoke(scope: CoroutineScope) {
        if (showHighlightFab.value) {
            delay(12000L)
            showHighlightFab.value = false
            selectedRange.value = null
            selectedText.value = ""
        }
    }
}
