/*
 * Renders a full-height modal bottom sheet where the user previews and picks a font size and font
 * family, then reports the choice to the caller. The caller owns visibility through show and
 * onDismiss, and the sheet keeps its own draft size and family key that start from the parameters.
 * The slider, radio rows and preview text all read and write that draft, so every change redraws
 * the preview at once. Only Apply passes the draft outward through onFontSettingsChanged; Cancel,
 * swipe-down and scrim taps only call onDismiss.
 */
package asd.esa.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import asd.esa.R
import asd.esa.presentation.theme.BrandBlue as brandBlue
import asd.esa.presentation.util.AccessibilityFonts
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * Multifunctional font adjustment bottom sheet with size and family controls
 *
 * @param show Whether to show the bottom sheet
 * @param initialFontSize Initial font size
 * @param currentFontFamily Current font family
 * @param onDismiss Callback when sheet is dismissed
 * @param onFontSettingsChanged Callback when font settings change
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FontAdjustBottomSheet(
    show: Boolean,
    initialFontSize: Float,
    currentFontFamily: String,
    onDismiss: () -> Unit,
    onFontSettingsChanged: (Float, String) -> Unit
) {
    // Returning before any remember call means the draft state leaves composition while hidden, so
    // each reopening starts again from initialFontSize and currentFontFamily. While the sheet
    // stays open, later changes to those parameters are ignored, because the remember calls have
    // no keys.
    if (!show) return
    
    // With the half-expanded stop skipped, the sheet opens straight to full height, which suits
    // the fixed 650dp content column below.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    
    // Current values
    var fontSize by remember { mutableFloatStateOf(initialFontSize) }
    // The family is held as a string key matched against fontFamilyOptions. A key not found in the
    // list leaves no radio selected and the preview falls back to FontFamily.Default, yet Apply
    // still hands that key back unchanged. The slider below keeps fontSize in 12f..28f with 15
    // steps, which gives 17 stops one unit apart (12, 13, …, 28), so the label's toInt() shows the
    // exact value.
    var selectedFontFamily by remember { mutableStateOf(currentFontFamily) }
    
    // Available font families
    val fontFamilyOptions = listOf(
        "default" to FontFamily.Default,
        "serif" to FontFamily.Serif,
        "sans-serif" to FontFamily.SansSerif,
        "monospace" to FontFamily.Monospace,
        "roboto" to AccessibilityFonts.roboto,
        "open_sans" to AccessibilityFonts.openSans,
        "noto_sans" to AccessibilityFonts.notoSans,
        "montserrat" to AccessibilityFonts.montserrat,
        "merriweather" to AccessibilityFonts.merriweather,
        "noto_serif" to AccessibilityFonts.notoSerif
    )
    
    // Dismissal by swipe or scrim tap goes through onDismiss, the same path as Cancel, so the
    // draft is dropped without calling onFontSettingsChanged.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
    ) {
        // The outer column keeps the gradient strip outside the scrolling area, so it stays pinned
        // at the top while the controls below scroll.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The strip uses the same 20dp top-corner shape as the sheet, so its corners line up
            // with the sheet's rounded edge.
            BrandGradientBox(height = 3.dp, shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            
            // Main content
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(650.dp) // Fixed height
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()), // Scrollable content
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Title
                Text(
                    text = localizedStringResource(R.string.font_adjust_title),
                    style = MaterialTheme.typography.headlineSmall,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(bottom = 8.dp)
                )
                
                // Font size section
                Text(
                    text = localizedStringResource(R.string.font_size_label, arrayOf(fontSize.toInt())),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
                
                // 預覽文本的顯示
                Text(
                    text = localizedStringResource(R.string.font_example_text),
                    color = brandBlue,
                    fontSize = fontSize.sp,
                    fontFamily = fontFamilyOptions.find { it.first == selectedFontFamily }?.second ?: FontFamily.Default,
                    modifier = Modifier.height(32.dp)
                )
                
                // 滑動條
                Slider(
                    value = fontSize,
                    onValueChange = { fontSize = it },
                    valueRange = 12f..28f,
                    steps = 15,
                    modifier = Modifier.fillMaxWidth(),
                    colors = SliderDefaults.colors(
                        thumbColor = brandBlue,
                        activeTrackColor = brandBlue
                    )
                )
                
                // Font family section
                Text(
                    text = localizedStringResource(R.string.font_family_label),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
                
                // Font family options
                fontFamilyOptions.forEach { (fontName, fontFamily) ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp) // Row height
                            .selectable(
                                selected = selectedFontFamily == fontName,
                                onClick = { selectedFontFamily = fontName }
                            )
                            .padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The row's selectable modifier and the radio's onClick both assign the
                        // same key, so a tap anywhere on the 48dp row selects the option.
                        // Selection is compared by string equality, so at most one row matches a
                        // given key.
                        RadioButton(
                            selected = selectedFontFamily == fontName,
                            onClick = { selectedFontFamily = fontName },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = brandBlue
                            )
                        )
                        
                        // Localize font names
                        val displayName = when(fontName) {
                            "default" -> localizedStringResource(R.string.font_family_default)
                            "sans-serif" -> localizedStringResource(R.string.font_family_sans_serif)
                            "serif" -> localizedStringResource(R.string.font_family_serif)
                            "monospace" -> localizedStringResource(R.string.font_family_monospace)
                            "open_sans" -> localizedStringResource(R.string.font_family_open_sans)
                            "noto_sans" -> localizedStringResource(R.string.font_family_noto_sans)
                            "roboto" -> localizedStringResource(R.string.font_family_roboto)
                            "montserrat" -> localizedStringResource(R.string.font_family_montserrat)
                            "merriweather" -> localizedStringResource(R.string.font_family_merriweather)
                            "noto_serif" -> localizedStringResource(R.string.font_family_noto_serif)
                            else -> fontName.replaceFirstChar { it.uppercase() }
                        }
                        
                        // displayName comes from the when above, which maps each listed key to a
                        // localized resource. A key without a case there would fall back to itself
                        // with the first letter uppercased, so "lato" would show as "Lato". Each
                        // label is drawn in its own family at a fixed 16sp, independent of the
                        // slider, so the options stay the same size while the preview changes.
                        Text(
                            text = displayName,
                            fontFamily = fontFamily,
                            fontSize = 16.sp, // Fixed font size for preview
                            modifier = Modifier.padding(start = 8.dp),
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    }
                }
                
                // Bottom buttons
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Cancel button
                    TextButton(
                        onClick = onDismiss,
                        modifier = Modifier.weight(1f)
                    ) {
                        // Cancel only calls onDismiss, so no size or family reaches the caller.
                        Text(text = localizedStringResource(R.string.cancel))
                    }
                    
                    // Apply button
                    Button(
                        onClick = {
                            onFontSettingsChanged(fontSize, selectedFontFamily)
                            onDismiss()
                        },
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = brandBlue
                        )
                    ) {
                        // The click handler reports fontSize and selectedFontFamily before calling
                        // onDismiss, so the caller receives the new settings before it hides the
                        // sheet and the draft state is forgotten.
                        Text(text = localizedStringResource(R.string.apply))
                    }
                }
            }
        }
    }
}
