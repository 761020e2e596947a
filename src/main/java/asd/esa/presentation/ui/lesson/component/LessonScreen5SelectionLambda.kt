/*
 * Stores a new text selection in shared Compose state so that other lesson-screen components can
 * react to it. Only the first selection after a clear saves the scroll offset, because clearing
 * sets selectedRange back to null.
 */
package asd.esa.presentation.ui.lesson.component

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import asd.esa.presentation.util.enum_.HighlightType

import kotlin.ranges.IntRange

class LessonScreen5SelectionLambda(
    val scrollState: ScrollState,
    val selectedRange: MutableState<IntRange?>,
    val pendingScrollRestore: MutableState<Int?>,
    val selectedText: MutableState<String>,
    val showHighlightFab: MutableState<Boolean>,
    val currentSelectionTypeId: MutableIntState
) : (IntRange, String) -> Unit {
    override fun invoke(range: IntRange, text: String) {
        // Remember the scroll position only when a new selection starts
        if (selectedRange.value == null) {
            pendingScrollRestore.value = scrollState.value
        }

        // The range, text, FAB flag and selection type are always overwritten, so a later
        // selection replaces an earlier one.
        selectedRange.value = range
        selectedText.value = text
        showHighlightFab.value = true
        currentSelectionTypeId.intValue = HighlightType.EGW.value
    }
}
