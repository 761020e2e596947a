/*
 * Full-screen error view for the progress screen; it holds no state and only forwards the retry
 * tap.
 */
package asd.esa.presentation.ui.progress.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import asd.esa.R
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * Error state composable: the failure [message] under a title, and a button that calls [onRetry].
 */
@Composable
internal fun ErrorState(message: String, onRetry: () -> Unit) {
    // spacedBy with CenterVertically keeps 12 dp between the title, message and button, and
    // centres the whole group in the available height.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = localizedStringResource(R.string.study_error_title),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.error,
            textAlign = TextAlign.Center,
        )
        // A blank message, including one of only spaces, is replaced by the localized
        // unknown-error text, so the middle line is never empty.
        Text(
            text = message.ifBlank { localizedStringResource(R.string.study_error_unknown) },
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
        Button(onClick = onRetry) {
            Text(text = localizedStringResource(R.string.study_retry))
        }
    }
}
