/*
 * Shows a full-screen loading view with a spinner and a localized message beneath it, stacked in
 * one column. It takes no parameters and holds no state, so it renders the same every time it is
 * composed.
 */
package asd.esa.presentation.ui.progress.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import asd.esa.R
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * Loading state composable.
 *
 * Displayed while loading progress data.
 */
@Composable
internal fun LoadingState() {
    // Filling the whole size and centering on both axes keeps the spinner and text in the middle
    // of whatever space the caller gives it.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()

        // Keeps a fixed 16 dp gap so the message does not touch the spinner.
        Spacer(modifier = Modifier.height(16.dp))

        // The muted onSurfaceVariant color makes the message read as secondary to the spinner.
        Text(
            text = localizedStringResource(R.string.study_loading),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
