/*
 * Top-level composable lambdas for the note list screen: a back arrow, an add-note icon and a
 * blank spacer for a lazy list, each created once when the file's values are initialised.
 */
package asd.esa.presentation.ui.lesson.note.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import asd.esa.R
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * Tinted with the theme's onSurface colour, while addNoteIcon keeps Icon's default tint.
 */
internal val backToLessonIcon: @Composable () -> Unit = @Composable {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = localizedStringResource(R.string.back_to_lesson),
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.onSurface
    )
}

/**
 * Both icons take their accessibility label from localizedStringResource.
 */
internal val addNoteIcon: @Composable () -> Unit = @Composable {
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = localizedStringResource(R.string.add_note),
        modifier = Modifier.size(24.dp)
    )
}

/**
 * The LazyItemScope receiver means it can only run as lazy list item content, where it adds 100 dp
 * of blank, scrollable height.
 */
internal val notesListBottomSpacer: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(Modifier.height(100.dp))
}
