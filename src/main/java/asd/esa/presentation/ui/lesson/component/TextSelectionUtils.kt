/*
 * Keeps a Compose text field in step with new content and checks a selected range before handing
 * it on. syncTextFieldValue rebuilds the field value and keeps the old selection only when the
 * plain text has not changed. processSelection puts the range in order, clamps it, reads the text
 * through the caller's getText and reports the result through the valid or invalid callback.
 */
package asd.esa.presentation.ui.lesson.component

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import timber.log.Timber

object TextSelectionUtils {
    
    /**
     * Sincroniza un TextFieldValue con nuevo texto preservando la selección cuando sea posible
     */
    fun syncTextFieldValue(
        currentValue: TextFieldValue,
        newText: AnnotatedString
    ): TextFieldValue {
        // Only the plain text is compared, so a change in styling alone keeps the current
        // selection.
        val shouldResetSelection = currentValue.annotatedString.text != newText.text
        
        val preservedSelection = if (shouldResetSelection) {
            TextRange.Zero
        } else {
            // Each end is clamped to 0..newText.length before it is reused.
            TextRange(
                start = currentValue.selection.start.coerceIn(0, newText.length),
                end = currentValue.selection.end.coerceIn(0, newText.length)
            )
        }
        
        return TextFieldValue(
            annotatedString = newText,
            selection = preservedSelection
        )
    }
    
    /**
     * Procesa una selección y la valida antes de entregarla
     */
    fun processSelection(
        selection: TextRange,
        textLength: Int,
        componentName: String = "",
        onValidSelection: (Int, Int, String) -> Unit,
        onInvalidSelection: () -> Unit,
        getText: (Int, Int) -> String
    ) {
        try {
            // Verificar si la selección está vacía
            if (selection.start == selection.end) {
                onInvalidSelection()
                return
            }
            
            // Validar límites
            val actualStart = minOf(selection.start, selection.end)
            // A backward selection such as 8..3 becomes 3..8.
            val actualEnd = maxOf(selection.start, selection.end)
            
            val validStart = maxOf(0, actualStart)
            // Clamping keeps the range inside the text; on 10 characters, 5..20 becomes 5..10.
            val validEnd = minOf(textLength, actualEnd)
            
            // A range that lies wholly past the end, such as 12..20 on 10 characters, clamps to
            // 12..10 and is rejected here.
            if (validStart >= validEnd || validEnd > textLength) {
                onInvalidSelection()
                return
            }
            
            // Obtener el texto y verificarlo
            val selectedText = getText(validStart, validEnd)
            
            // A one-character range gets past the earlier checks and is rejected here, along with
            // whitespace-only text.
            if (selectedText.isBlank() || selectedText.length < 2) {
                onInvalidSelection()
                return
            }
            
            onValidSelection(validStart, validEnd, selectedText)
            
        } catch (e: Exception) {
            // Exceptions thrown by getText or onValidSelection are logged and then reported as an
            // invalid selection.
            Timber.e(e, "❌ $componentName Error processing text selection: start=${selection.start}, end=${selection.end}")
            onInvalidSelection()
        }
    }
}
