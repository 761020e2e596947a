/*
 * Shows a modal prompt to install a newer app version, built from two inputs: the update info and
 * the current update state. A FORCE update type removes every way out, which means back press,
 * outside taps and the later button, so the user can only start the update. The update state picks
 * the bottom section: a spinner, a progress bar with a percentage, a red error line, or the action
 * buttons when none of those apply. The dialog keeps no state of its own, so the caller must
 * recompose it with a new state for that section to change.
 */
package asd.esa.presentation.ui.update

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import asd.esa.R
import asd.esa.domain.model.AppUpdateInfo
import asd.esa.domain.model.UpdateState
import asd.esa.domain.model.UpdateType
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * Both callbacks are passed straight to the buttons and the dialog. Pressing update does not
 * change what is shown until the caller supplies a different updateState.
 */
@Composable
fun UpdateDialog(
    updateInfo: AppUpdateInfo,
    updateState: UpdateState,
    onUpdateClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Only FORCE counts as critical, and any other update type gets the optional layout. This one
    // flag drives the icon, title, message, dismissal rules and button layout.
    val isCriticalUpdate = updateInfo.updateType == UpdateType.FORCE
    // Each flag tests the state's class. A state matching none of the three, such as an idle one,
    // falls through to the action buttons below.
    val isDownloading = updateState is UpdateState.Downloading
    val isDownloadProgress = updateState is UpdateState.DownloadProgress
    val isError = updateState is UpdateState.Error

    // A forced update cannot be dismissed
    val onDismissRequest = if (isCriticalUpdate) ({}) else onDismiss

    // The properties stop back press and outside taps from requesting a dismiss at all. The no-op
    // callback above covers any other dismiss request, so a forced dialog stays up until the
    // caller removes it.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = !isCriticalUpdate,
            dismissOnClickOutside = !isCriticalUpdate
        )
    ) {
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surface
        ) {
            Column(
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(
                        id = if (isCriticalUpdate) R.drawable.ic_warming else R.drawable.ic_update
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = if (isCriticalUpdate) Color.Red else MaterialTheme.colorScheme.primary
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = if (isCriticalUpdate)
                        localizedStringResource(R.string.update_required_title)
                    else
                        localizedStringResource(R.string.update_available_title),
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The version name and version code are passed as format arguments in that order.
                // The string resource must expect both.
                Text(
                    text = localizedStringResource(
                        R.string.update_version_info,
                        arrayOf(updateInfo.latestVersionName, updateInfo.latestVersionCode)
                    ),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )


                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = if (isCriticalUpdate)
                        localizedStringResource(R.string.critical_update_message)
                    else
                        localizedStringResource(R.string.optional_update_message),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 8.dp)
                )

                Spacer(modifier = Modifier.height(24.dp))

                // While downloading, in progress or in error, no buttons are drawn. An optional
                // dialog can then still be closed by back press or an outside tap, but a forced
                // one cannot be closed at all.
                when {
                    isDownloading -> {
                        CircularProgressIndicator(
                            modifier = Modifier.size(32.dp)
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = localizedStringResource(R.string.update_downloading),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }

                    isDownloadProgress -> {
                        // The state's progress is treated as a percentage and scaled to the 0 to 1
                        // range the indicator takes. For example, a progress of 45 fills 0.45 of
                        // the bar's width, and the text below shows the same raw 45.
                        LinearProgressIndicator(
                            progress = updateState.progress / 100f,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(4.dp)
                        )
                        Spacer(Modifier.height(8.dp))
                        Text(
                            text = localizedStringResource(R.string.update_progress, arrayOf(updateState.progress)),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }

                    isError -> {
                        // The error message from the state is inserted into a localized template
                        // and shown in red. No retry button is offered in this branch.
                        Text(
                            text = localizedStringResource(R.string.update_error,
                                arrayOf(updateState.message)),
                            style = MaterialTheme.typography.bodySmall,
                            color = Color.Red,
                            textAlign = TextAlign.Center
                        )
                    }

                    else -> {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = if (isCriticalUpdate) Arrangement.Center else Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {

                            // The later button and its spacer exist only for optional updates. It
                            // calls the same onDismiss used for outside taps and back press.
                            if (!isCriticalUpdate) {
                                TextButton(
                                    onClick = onDismiss,
                                    modifier = Modifier.weight(1f)
                                ) {
                                    Text(localizedStringResource(R.string.later))
                                }
                                Spacer(modifier = Modifier.width(8.dp))
                            }

                            // With two buttons, both take weight 1f, so they split the width left
                            // after the 8 dp spacer equally. Alone, the button fills the whole
                            // row.
                            Button(
                                onClick = onUpdateClick,
                                modifier = if (isCriticalUpdate) {
                                    Modifier.fillMaxWidth()
                                } else {
                                    Modifier.weight(1f)
                                }
                            ) {
                                // googleUpdate changes only the label, choosing update now or go
                                // to store. The click always goes to onUpdateClick, which must
                                // decide what to do.
                                Text(
                                    if (updateInfo.googleUpdate)
                                        localizedStringResource(R.string.update_now)
                                    else
                                        localizedStringResource(R.string.go_to_store)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
