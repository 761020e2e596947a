/*
 * Turns an HTML lesson passage into styled text, paints stored highlight ranges onto it as
 * background colors, and shows it in a read-only selectable field with a copy button. Highlights
 * come from the view model's egwHighlights flow, and a load is started only when both of the view
 * model's highlight lists are empty. Each time the styled text changes it is copied into a
 * TextFieldValue. Selection changes in the field go through TextSelectionUtils, which calls the
 * caller's onTextSelected or onTextDeselected.
 */
package asd.esa.presentation.ui.lesson.component

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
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
import asd.esa.presentation.ui.components.BrandGradientBox
import asd.esa.presentation.ui.lesson.highlights.LessonHighlightViewModel
import asd.esa.presentation.util.enum_.HighlightType
import asd.esa.presentation.util.extension.copyTextToClipboard
import asd.esa.presentation.util.extension.fromHtmlToAnnotatedString
import asd.esa.presentation.util.extension.localizedStringResource

@Composable
fun EgwContent(
    originalText: String,
    lessonDayId: Long,
    idEs: Long,
    lessonNumber: Int,
    versionCode: Int = 1,
    modifier: Modifier,
    highlightType: Int = HighlightType.EGW.value,
    fontSize: Float = 20f,
    fontFamily: FontFamily = FontFamily.Default,
    themeMode: String = "system",
    highlightViewModel: LessonHighlightViewModel = hiltViewModel(),
    languageCode: String = "es",
    onShareText: (String) -> Unit,
    onTextSelected: (IntRange, String) -> Unit = { _, _ -> },
    onTextDeselected: () -> Unit = {}
) {
    // Blank text, meaning empty or only whitespace, draws nothing. Because every effect comes
    // after this return, no highlight load starts either.
    if (originalText.isBlank()) return

    val egwHighlights by highlightViewModel.egwHighlights.collectAsState()
    // Starts empty and is filled by the effect below only after composition, so the first frame
    // shows an empty field.
    val textFieldValueState = remember { mutableStateOf(TextFieldValue("")) }
    var textFieldValue by textFieldValueState

    val context = LocalContext.current

    // Runs again whenever any of the four lesson keys changes. If either highlight list already
    // has entries, nothing is loaded, even for a new key.
    LaunchedEffect(lessonDayId, idEs, lessonNumber, versionCode) {
        val currentHighlights =
                highlightViewModel.lessonHighlights.value + highlightViewModel.egwHighlights.value
        if (currentHighlights.isEmpty()) {
            highlightViewModel.loadAllHighlights(lessonDayId, idEs, lessonNumber, versionCode)
        }
    }

    // Parsing is cached per originalText. Stored highlight indices are offsets into this parsed
    // text, not into the raw HTML.
    val annotatedText =
            remember(originalText) { originalText.fromHtmlToAnnotatedString() }
    // Built again on every recomposition. The effect below keys on the AnnotatedString's content
    // equality, so it restarts only when the text or its styles actually differ.
    val egwStyledText = applyHighlights(annotatedText, egwHighlights, themeMode)

    LaunchedEffect(egwStyledText) {
        // Passes the previous value along with the new styled text, so the sync helper decides
        // what carries over from the old value.
        textFieldValue = TextSelectionUtils.syncTextFieldValue(textFieldValue, egwStyledText)
    }

    Column {
        BrandGradientBox(height = 2.dp, shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))

        Column(Modifier.padding(20.dp), horizontalAlignment = Alignment.Start) {
            SelectionContainer {
                // Since the field is read-only, onValueChange mostly reports selection moves. The
                // new value is stored first and then checked against the text length. A valid
                // selection 5..12 reaches onTextSelected as range 5..11 with the 7-character
                // substring. The font size is fontSize minus 1, with a floor of 18: 20 gives 19sp
                // with a line height of 32.3sp, and 15 gives 18sp with 30.6sp. Automatic
                // hyphenation is used only when languageCode is "es".
                BasicTextField(
                    value = textFieldValue,
                    onValueChange = { newValue ->
                        textFieldValue = newValue
                        TextSelectionUtils.processSelection(
                            selection = newValue.selection,
                            textLength = egwStyledText.text.length,
                            componentName = "EgwContent",
                            onValidSelection = { start, end, selectedText ->
                                onTextSelected(start until end, selectedText)
                            },
                            onInvalidSelection = onTextDeselected,
                            getText = { s, e ->
                                egwStyledText.text.substring(s, e)
                            }
                        )
                    },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 11.2.dp),
                    readOnly = true,
                    textStyle =
                            TextStyle(
                                    fontSize =
                                            Math.max(fontSize - 1f, 18f).sp,
                                    fontFamily = fontFamily,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    lineHeight =
                                            (Math.max(fontSize - 1f, 18f) * 1.7f).sp,
                                    textAlign = TextAlign.Justify,
                                    letterSpacing = 0.02.sp,
                                    lineBreak = LineBreak.Paragraph,
                                    hyphens =
                                            if (languageCode == "es") Hyphens.Auto else Hyphens.None,
                            )
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Copies and shares the plain parsed text, so highlight styling is not included. The
            // clipboard copy runs before onShareText.
            OutlinedButton(
                onClick = {
                    // Copy text to clipboard
                    context.copyTextToClipboard(
                            text = annotatedText.text,
                            label = "egw_lesson_text",
                            language = languageCode,
                            false
                    )
                    // Also call the callback
                    onShareText(annotatedText.text)
                },
                modifier = Modifier.align(Alignment.End)
            ) {
                // The same localized "copy" string serves as both the icon's content description
                // and the visible label.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                            imageVector = Icons.Outlined.ContentCopy,
                            contentDescription =
                                    localizedStringResource(asd.esa.R.string.copy)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                            text =
                                    localizedStringResource(asd.esa.R.string.copy)
                    )
                }
            }
        }
    }
}

/**
 * Returns the text with one background span per highlight, choosing each highlight's night or
 * light color by theme. It is composable because it may read the system dark-theme setting.
 */
@Composable
private fun applyHighlights(
    annotatedText: AnnotatedString,
    highlights: List<HighlightedTextEntity>,
    themeMode: String
): AnnotatedString {
    // "light" and "dark" force the theme. Any other value, "system" included, follows the device
    // setting.
    val isDarkMode = when (themeMode) {
        "light" -> false
        "dark" -> true
        else -> isSystemInDarkTheme()
    }

    return buildAnnotatedString {
        // Appending the whole AnnotatedString keeps the spans produced by HTML parsing; highlight
        // backgrounds are layered on top.
        append(annotatedText)
        highlights.forEach { highlight ->
            val start = maxOf(0, highlight.startIndex)
            val end = minOf(annotatedText.length, highlight.endIndex)

            // Empty or inverted ranges left after clamping are skipped, so they never reach
            // addStyle.
            if (start < end) {
                addStyle(
                    style = SpanStyle(
                        background = Color(if (isDarkMode) highlight.colorNight else highlight.colorLight)
                    ),
                    start = start,
                    end = end
                )
            }
        }
    }
}
