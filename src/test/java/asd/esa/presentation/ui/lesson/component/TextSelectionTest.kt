/*
 * Checks TextSelectionUtils on plain strings, without any screen. processSelection receives a
 * range and a text length and reports through one of its two callbacks. syncTextFieldValue merges
 * newly styled text into the value being shown, and the tests check which selection it keeps. The
 * select helper records which callback ran and with what arguments.
 */
package asd.esa.presentation.ui.lesson.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Test

/** The range a text selection hands to the highlight colour picker. */
class TextSelectionTest {
    private val text = "La semilla es la palabra de Dios."

    /**
     * textLength defaults to the sample's 33 characters. The initial "nothing" is a value neither
     * callback produces, so a case where no callback runs shows up in the assertion.
     */
    private fun select(selection: TextRange, textLength: Int = text.length): Any {
        var result: Any = "nothing"
        TextSelectionUtils.processSelection(
            selection = selection,
            textLength = textLength,
            onValidSelection = { start, end, selected -> result = Triple(start, end, selected) },
            onInvalidSelection = { result = "deselected" },
            getText = { start, end -> text.substring(start, end) }
        )
        return result
    }

    @Test
    fun aSelectionGivesItsOrderedRangeWithinTheTextAndTooSmallOnesDeselect() {
        assertEquals(Triple(3, 10, "semilla"), select(TextRange(3, 10)))
        // A reversed range is put in order, so 10..3 gives 3..10.
        assertEquals(Triple(3, 10, "semilla"), select(TextRange(10, 3)))
        // An end past the text is cut to its length, so 28..60 gives 28..33, which is "Dios.".
        assertEquals(Triple(28, 33, "Dios."), select(TextRange(28, 60)))
        // An empty range, a one-character range and a range starting past the end all call
        // onInvalidSelection.
        assertEquals("deselected", select(TextRange(5, 5)))
        assertEquals("deselected", select(TextRange(3, 4)))
        assertEquals("deselected", select(TextRange(50, 60)))
    }

    @Test
    fun newHighlightsKeepTheSelectionAndNewTextDropsIt() {
        val shown = TextFieldValue(AnnotatedString(text), selection = TextRange(3, 10))
        val highlighted = buildAnnotatedString {
            append(text)
            addStyle(SpanStyle(background = Color.Yellow), 3, 10)
        }
        val kept = TextSelectionUtils.syncTextFieldValue(shown, highlighted)
        // With the same text and new styles, the selection 3..10 is kept and the styled string is
        // taken.
        assertEquals(TextRange(3, 10), kept.selection)
        assertEquals(highlighted, kept.annotatedString)
        // With different text, the selection resets to TextRange.Zero.
        assertEquals(TextRange.Zero, TextSelectionUtils.syncTextFieldValue(shown, AnnotatedString("Otro día")).selection)
    }
}
