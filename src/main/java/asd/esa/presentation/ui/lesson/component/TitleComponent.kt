/*
 * Draws a lesson header as a column of title, date and verse, with small spacers between them.
 * Each font size and line height comes from baseSize but never drops below a fixed floor.
 * Automatic hyphenation is on only when language is "es".
 */
package asd.esa.presentation.ui.lesson.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TitleComponent(
    title: String,
    date: String,
    verse: String,
    modifier: Modifier = Modifier,
    baseSize: Float = 20f,
    fontFamily: FontFamily = FontFamily.Default,
    language: String = "es"
) {
    // The 22.4dp padding is added after whatever the caller's modifier already holds.
    Column(
        modifier = modifier.padding(22.4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With baseSize 20, the title is max(21, 19) = 21sp with a line height of max(22, 20) ×
        // 1.7 = 37.4sp. With baseSize 14, the floors give 19sp and 34sp.
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f),
            fontSize = maxOf(baseSize + 1, 19f).sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily,
            style = MaterialTheme.typography.headlineSmall.copy(
                letterSpacing = 0.02.sp,
                textAlign = TextAlign.Justify,
                lineHeight = (maxOf(baseSize + 2, 20f) * 1.7f).sp,
                lineBreak = LineBreak.Paragraph,
                hyphens = if (language == "es") Hyphens.Auto else Hyphens.None
            )
        )
        
        Spacer(modifier = Modifier.height(5.6.dp))
        
        // The date's font size comes from baseSize + 2, but its line height comes from baseSize −
        // 2. With baseSize 20 that gives 22sp text and max(18, 17) × 1.7 = 30.6sp lines.
        Text(
            text = date,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f),
            fontSize = maxOf(baseSize + 2, 20f).sp,
            fontFamily = fontFamily,
            style = MaterialTheme.typography.bodySmall.copy(
                letterSpacing = 0.02.sp,
                textAlign = TextAlign.Justify,
                lineHeight = (maxOf(baseSize - 2, 17f) * 1.7f).sp,
                lineBreak = LineBreak.Paragraph,
                hyphens = if (language == "es") Hyphens.Auto else Hyphens.None
            )
        )
        
        Spacer(modifier = Modifier.height(5.6.dp))
        
        // The verse uses the primary color at full alpha, which sets it apart from the 0.9-alpha
        // onSurface text above. With baseSize 20 it is 20sp with 34sp lines.
        Text(
            text = verse,
            color = MaterialTheme.colorScheme.primary.copy(alpha = 1.0f),
            fontSize = maxOf(baseSize, 18f).sp,
            fontFamily = fontFamily,
            style = MaterialTheme.typography.bodyMedium.copy(
                letterSpacing = 0.02.sp,
                textAlign = TextAlign.Justify,
                lineHeight = (maxOf(baseSize, 18f) * 1.7f).sp,
                lineBreak = LineBreak.Paragraph,
                hyphens = if (language == "es") Hyphens.Auto else Hyphens.None
            )
        )
    }
}
