/*
 * Saves the current selection as a highlight in the chosen colour and then clears the selection
 * state. The selection range and type come from state shared with the selection and FAB handlers.
 * Nothing is saved without a range, but the picker, FAB and selection are cleared either way, so
 * picking a colour always closes the flow.
 */
package asd.esa.presentation.ui.lesson.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.compose.foundation.layout.ColumnScope

import asd.esa.data.local.entity.HighlightedTextEntity
import asd.esa.data.remote.dto.LessonDetailContentDto
import asd.esa.presentation.ui.components.ColorPicker
import asd.esa.presentation.ui.components.HighlightColor
import asd.esa.presentation.ui.lesson.highlights.LessonHighlightViewModel

import kotlin.ranges.IntRange

import timber.log.Timber

internal class LessonScreenColorPickerLambda(
    private val lesson: LessonDetailContentDto,
    private val highlightViewModel: LessonHighlightViewModel,
    private val themeMode: String,
    private val selectedRange: MutableState<IntRange?>,
    private val currentSelectionTypeId: MutableIntState,
    private val showColorPicker: MutableState<Boolean>,
    private val showHighlightFab: MutableState<Boolean>,
    private val selectedText: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The handler is rebuilt only when the lesson or the view model changes. The state holders
        // are read through .value when a colour is picked, so the handler sees the selection
        // current at that moment rather than the one present when it was built.
        val onColorSelected = remember(lesson, highlightViewModel) {
            { color: HighlightColor ->
                val range = selectedRange.value
                if (range != null) {
                    // IntRange.last is inclusive and the stored end is exclusive, so a selection of
                    // 10..24 is saved with start 10 and end 25. Both the light and dark colours
                    // are stored, letting the highlight be drawn in either theme.
                    highlightViewModel.saveHighlight(
                        HighlightedTextEntity(
                            0L,
                            lesson.dayId,
                            lesson.lessonNumber,
                            lesson.versionCode,
                            range.first,
                            range.last + 1,
                            color.lightMode.toArgb(),
                            color.darkMode.toArgb(),
                            currentSelectionTypeId.intValue,
                            lesson.idEs
                        )
                    )
                    // The log shows the inclusive last index, one less than the stored end.
                    Timber.d("\ud83d\udcbe Highlight saved: " + range.first + "-" + range.last)
                }

                // This reset runs even when the range was null, so choosing a colour with nothing
                // selected still hides the picker and the FAB.
                showColorPicker.value = false
                showHighlightFab.value = false
                selectedRange.value = null
                selectedText.value = ""
            }
        }

        // themeMode is passed on unchanged, and ColorPicker decides how to use it.
        ColorPicker(
            onColorSelected = onColorSelected,
            currentTheme = themeMode
        )
    }
}
