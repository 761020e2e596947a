/*
 * Displays a lesson's text as a read-only, selectable field with saved highlights drawn as
 * background colors. LessonContent asks the view model to load highlights whenever the lesson keys
 * change, collects them as state and passes them to applyHighlights, which layers background spans
 * over the original text. The styled text is copied into a local TextFieldValue, and each change
 * the field reports goes through TextSelectionUtils.processSelection to either onTextSelected or
 * onTextDeselected. A separate delayed effect asks the view model to clean up highlights against
 * the current text length.
 */
package asd.esa.presentation.ui.lesson.component

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import asd.esa.data.local.entity.HighlightedTextEntity
import asd.esa.presentation.ui.lesson.highlights.LessonHighlightViewModel
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Componente para mostrar el contenido de una lección con resaltados integrados.
 */
@Composable
fun LessonContent(
    lessonDayId: Long,
    lessonNumber: Int,
    versionCode: Int,
    originalText: AnnotatedString,
    idEs: Long, // idEs de la lección
    fontSize: Float = 20f,
    fontFamily: FontFamily = FontFamily.Default,
    themeMode: String = "system",
    highlightViewModel: LessonHighlightViewModel = hiltViewModel(),
    onCheckDayStudiedStatus: () -> Unit = {},
    onLoadLessonProgress: () -> Unit = {},
    language: String = "es",
    onTextChange: (String) -> Unit = {},
    onTextSelected: (IntRange, String) -> Unit = { _, _ -> },
    onTextDeselected: () -> Unit = {}
) {
    // ✅ ESTADO INTERNO: Para manejar selección local
    var textFieldValue by remember { mutableStateOf(TextFieldValue()) }

    // ✅ OBTENER HIGHLIGHTS
    val lessonHighlights by highlightViewModel.lessonHighlights.collectAsState()

    // ✅ CARGAR HIGHLIGHTS Y DATOS
    LaunchedEffect(lessonDayId, idEs, lessonNumber, versionCode) {
        // Only lessonDayId and lessonNumber are checked for zero; idEs and versionCode pass
        // through unchecked. A change to any of the four keys reruns this block, so switching
        // lessons reloads highlights and fires both callbacks again.
        if (lessonDayId != 0L && lessonNumber != 0) {
            highlightViewModel.loadAllHighlights(lessonDayId, idEs, lessonNumber, versionCode)
            onCheckDayStudiedStatus()
            onLoadLessonProgress()
        } else {
            Timber.w("⚠️ LessonContent: Invalid parameters - lessonDayId=$lessonDayId, lessonNumber=$lessonNumber")
        }
    }

    // ✅ LIMPIAR HIGHLIGHTS INVÁLIDOS SI EL TEXTO CAMBIA DE LONGITUD
    LaunchedEffect(originalText.length, lessonDayId) {
        // This effect is keyed on length and lessonDayId only, so a text change that keeps the
        // same length does not trigger cleanup. If a key changes during the 500 ms wait, Compose
        // cancels this run, so cleanup only happens once the values have settled.
        if (originalText.isNotEmpty()) {
            // Pequeño delay antes de limpiar
            delay(500)
            // idEs, lessonNumber and versionCode are not keys, so the values used are the ones
            // captured when this run launched.
            highlightViewModel.cleanupInvalidHighlights(originalText.length, lessonDayId, idEs, lessonNumber, versionCode)
        }
    }

    // ✅ APLICAR HIGHLIGHTS AL TEXTO
    val highlightedText = applyHighlights(originalText, lessonHighlights, themeMode)

    // ✅ SINCRONIZAR TEXTFIELDVALUE CUANDO CAMBIE EL TEXTO
    LaunchedEffect(highlightedText) {
        // This runs after composition, so the first frame shows the empty TextFieldValue until the
        // highlighted text has been copied in.
        textFieldValue = TextSelectionUtils.syncTextFieldValue(textFieldValue, highlightedText)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp)
    ) {
        SelectionContainer {
            // With readOnly set, onValueChange reports selection moves rather than edits. The
            // selection end is exclusive: a selection from 3 to 7 becomes 3 until 7 with the four
            // characters from substring(3, 7). The font size has a floor of 18, so a fontSize of
            // 16 renders at 18sp with a 30.6sp line height. Hyphenation is on only when language
            // is "es".
            BasicTextField(
                value = textFieldValue,
                onValueChange = { newValue ->
                    textFieldValue = newValue

                    // ✅ PROCESAR SELECCIÓN CON VALIDACIÓN CENTRALIZADA
                    TextSelectionUtils.processSelection(
                        selection = newValue.selection,
                        textLength = highlightedText.text.length,
                        componentName = "LessonContent",
                        onValidSelection = { start, end, selectedText ->
                            // Crear IntRange con fin exclusivo
                            onTextSelected(start until end, selectedText)
                        },
                        onInvalidSelection = onTextDeselected,
                        getText = { start, end ->
                            highlightedText.text.substring(start, end)
                        }
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 11.2.dp),
                readOnly = true,
                textStyle = TextStyle(
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = max(fontSize, 18f).sp,
                    lineHeight = (max(fontSize, 18f) * 1.7f).sp,
                    fontFamily = fontFamily,
                    letterSpacing = 0.02f.sp,
                    textAlign = TextAlign.Justify,
                    lineBreak = LineBreak.Paragraph,
                    hyphens = if (language == "es") Hyphens.Auto else Hyphens.None
                )
            )
        }
    }
}

/**
 * ✅ FUNCIÓN HELPER: Aplicar highlights al texto como fondo, recortando posiciones fuera de rango
 */
@Composable
private fun applyHighlights(
    originalText: AnnotatedString,
    highlights: List<HighlightedTextEntity>,
    themeMode: String
): AnnotatedString {
    // Any themeMode other than "light" or "dark", including "system", follows the device setting,
    // which is why this helper must be @Composable.
    val isDarkTheme = when (themeMode) {
        "light" -> false
        "dark" -> true
        else -> isSystemInDarkTheme()
    }

    return buildAnnotatedString {
        append(originalText)

        // Highlights are applied in list order, and overlapping highlights each add their own
        // background span.
        highlights.forEach { highlight ->
            // ✅ VALIDACIÓN ESTRICTA DE POSICIONES
            val safeStart = max(0, highlight.startIndex)
            // Positions are clamped to the text: for a text of length 100, a highlight from 95 to
            // 120 becomes 95 to 100, one from -5 to 10 becomes 0 to 10, and one from 120 to 130
            // gives a start of 120 and an end of 100.
            val safeEnd = min(originalText.length, highlight.endIndex)

            // Empty or inverted ranges, like the 120-to-100 case, are skipped so addStyle never
            // gets a start past its end.
            if (safeStart < safeEnd) {
                val highlightColor = if (isDarkTheme) {
                    Color(highlight.colorNight)
                } else {
                    Color(highlight.colorLight)
                }

                addStyle(
                    style = SpanStyle(background = highlightColor),
                    start = safeStart,
                    end = safeEnd
                )
            }
        }
    }
}
