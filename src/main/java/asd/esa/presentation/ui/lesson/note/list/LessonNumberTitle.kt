/*
 * Renders the localized lesson-number heading as a single line in the theme's small title style.
 */
package asd.esa.presentation.ui.lesson.note.list

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import asd.esa.R
import asd.esa.presentation.util.extension.localizedStringResource

@Composable
fun LessonNumberTitle(lessonNumber: Int) {
    Text(
        text = localizedStringResource(R.string.lesson_number, arrayOf(lessonNumber)),
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Normal,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = MaterialTheme.typography.titleSmall
    )
}
