/*
 * Holds two composable lambdas, kept in one object so each is created once and reused across
 * recompositions: a top-bar title and a back-arrow icon. Both draw in the theme's onSurface color
 * and take their text from localizedStringResource.
 */
package asd.esa.presentation.ui.progress

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import asd.esa.R
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * Composabili singleton usati da StudyProgressScreen: titolo e icona di ritorno.
 */
internal object ComposableSingletons {

    /**
     * Capped at one line with an ellipsis, so a long translated title is cut off instead of
     * wrapping and making the bar taller.
     */
    val progressTopBarTitle: @Composable () -> Unit = {
        Text(
            text = localizedStringResource(R.string.study_title),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall
        )
    }

    /**
     * The auto-mirrored arrow flips to point right in right-to-left layouts. The content
     * description gives screen readers a label for this icon-only control.
     */
    val backToLessonIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = localizedStringResource(R.string.back_to_lesson),
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
