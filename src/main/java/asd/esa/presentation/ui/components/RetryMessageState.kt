package asd.esa.presentation.ui.components

import androidx.annotation.StringRes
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

/** Centred title, message and a retry button: the body of the empty/offline states below. */
@Composable
internal fun RetryMessageState(
    @StringRes titleId: Int,
    @StringRes messageId: Int,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = localizedStringResource(titleId),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
        )
        Text(
            text = localizedStringResource(messageId),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
        Button(onClick = onRetry) {
            Text(text = localizedStringResource(R.string.retry))
        }
    }
}

/** Shown when the lesson list is empty although the device is online. */
@Composable
fun NoLessonsState(onRetry: () -> Unit) {
    RetryMessageState(R.string.no_lessons_title, R.string.no_lessons_message, onRetry)
}

/** Shown when there is no connection and nothing stored; [messageId] says what needs the connection. */
@Composable
fun NoInternetState(
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
    @StringRes messageId: Int = R.string.no_internet_message_lessons,
) {
    RetryMessageState(R.string.no_internet_title, messageId, onRetryClick, modifier)
}

/** Shown in place of a lesson that could not be downloaded for want of a connection. */
@Composable
fun OfflinePlaceholder(onRetry: () -> Unit) {
    RetryMessageState(R.string.no_internet_title, R.string.no_internet_message_lessons, onRetry)
}
