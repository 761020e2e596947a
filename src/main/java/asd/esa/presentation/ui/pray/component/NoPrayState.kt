/*
 * Draws an empty state as a centred column with a localized title, a dimmed localized message and
 * a button whose tap goes straight to the caller's onClick. The composable keeps no state, and
 * fixed spacers set its spacing.
 */
package asd.esa.presentation.ui.pray.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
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

@Composable
fun NoPrayState(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so anything it adds acts outside the fillMaxSize and the
    // 32 dp padding appended here.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Arrangement.Center centres the whole group, this spacer included, so the leading 24 dp
        // pushes the visible text about 12 dp below true centre.
        Spacer(Modifier.height(24.dp))

        // Título
        Text(
            text = localizedStringResource(R.string.no_prays_title),
            style = MaterialTheme.typography.headlineMedium,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(16.dp))

        // Cuerpo
        Text(
            text = localizedStringResource(R.string.no_prays_message),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(32.dp))

        // Botón de acción
        Button(
            onClick = onClick
        ) {
            // Unlike the title and message, this label is a fixed literal and does not go through
            // localizedStringResource.
            Text(
                text = "Add a new pray"
            )
        }
    }
}
