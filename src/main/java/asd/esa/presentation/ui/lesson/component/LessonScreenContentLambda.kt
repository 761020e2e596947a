/*
 * Renders the lesson text and connects its selection events to shared Compose state. A selection
 * saves the scroll offset when no earlier selection exists, then stores the range and text and
 * shows the highlight FAB. A deselection hides the FAB and clears the range and text. The same
 * state holders are read later by the FAB and the colour picker.
 */
package asd.esa.presentation.ui.lesson.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import asd.esa.data.remote.dto.LessonDetailContentDto
import asd.esa.presentation.util.enum_.HighlightType

import kotlin.ranges.IntRange

internal class LessonScreenContentLambda(
    private val lesson: LessonDetailContentDto,
    private val content: String,
    private val fontSize: Float,
    private val fontFamily: FontFamily,
    private val themeMode: String,
    private val onShareTextClick: (String) -> Unit,
    private val scrollState: ScrollState,
    private val selectedRange: MutableState<IntRange?>,
    private val pendingScrollRestore: MutableState<Int?>,
    private val selectedText: MutableState<String>,
    private val showHighlightFab: MutableState<Boolean>,
    private val currentSelectionTypeId: MutableIntState
) {
    @Composable
    operator fun invoke() {
        // The handler is rebuilt only when scrollState changes, and every other holder is read at
        // call time. Its body matches LessonScreen5SelectionLambda, so a change to one should also
        // be made in the other.
        val onTextSelected = remember(scrollState) {
            { range: IntRange, text: String ->
                // Remember the scroll position only when a new selection starts
                if (selectedRange.value == null) {
                    pendingScrollRestore.value = scrollState.value
                }
                selectedRange.value = range
                selectedText.value = text
                showHighlightFab.value = true
                currentSelectionTypeId.intValue = HighlightType.EGW.value
            }
        }
        // remember has no keys, so this handler is built once per composition position.
        // pendingScrollRestore and currentSelectionTypeId are left untouched and keep their last
        // values after a deselection.
        val onSelectionCleared = remember {
            {
                showHighlightFab.value = false
                selectedRange.value = null
                selectedText.value = ""
            }
        }

        // The first six arguments are positional and must follow EgwContent's parameter order; the
        // rest are named.
        EgwContent(
            content,
            lesson.dayId,
            lesson.idEs,
            lesson.lessonNumber,
            lesson.versionCode,
            Modifier.padding(horizontal = 16.dp),
            fontSize = fontSize,
            fontFamily = fontFamily,
            themeMode = themeMode,
            onShareText = onShareTextClick,
            onTextSelected = onTextSelected,
            onTextDeselected = onSelectionCleared
        )
    }
}
