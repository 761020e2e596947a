/*
 * Draws a back-arrow icon button that calls the supplied callback on click; the auto-mirrored
 * arrow flips direction in right-to-left layouts.
 */
package asd.esa.presentation.ui.lesson.note.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun LessonNotesBackButton(onBackClick: () -> Unit) {
    IconButton(
        onClick = onBackClick
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Default.ArrowBack,
            contentDescription = "Back"
        )
    }
}
