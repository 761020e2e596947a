package asd.esa.presentation.ui.audio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import asd.esa.R
import asd.esa.presentation.ui.components.CenterCircularProgressBar
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * The week's lesson audio: download (or update) it, then play, pause, seek, skip, stop, share the
 * file and write for help. [onNavigate] is kept for the host's call; nothing here changes route.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AudioScreen(
    onNavigate: (String) -> Unit,
    onBack: () -> Unit,
    viewModel: AudioViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val onEvent = viewModel.createEventHandler()
    val snackbarHostState = remember { SnackbarHostState() }
    val noInternetMessage = localizedStringResource(R.string.audio_no_internet_download)
    val showNoInternet = (uiState as? AudioUiState.Success)?.showNoInternetMessage == true

    LaunchedEffect(showNoInternet) {
        if (showNoInternet) {
            snackbarHostState.showSnackbar(noInternetMessage)
            viewModel.clearNoInternetMessage()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(localizedStringResource(R.string.audio_title)) },
                navigationIcon = { BackButton(onClick = onBack) },
                actions = {
                    if ((uiState as? AudioUiState.Success)?.canShare == true) {
                        IconButton(onClick = { onEvent(AudioEvent.Share) }) {
                            Icon(
                                painter = painterResource(R.drawable.ic_share),
                                contentDescription = localizedStringResource(R.string.share_audio_title),
                                modifier = Modifier.size(24.dp)
                            )
                        }
                    }
                    IconButton(onClick = { onEvent(AudioEvent.ShowHelp) }) {
                        Icon(
                            painter = painterResource(R.drawable.ic_help),
                            contentDescription = localizedStringResource(R.string.help_email_subject),
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        when (val state = uiState) {
            AudioUiState.Loading -> CenterCircularProgressBar()
            is AudioUiState.Error -> Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .padding(32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = state.message, textAlign = TextAlign.Center)
                Button(
                    onClick = { viewModel.dispatchUiAction(AudioUiAction.onRetryClick) },
                    modifier = Modifier.padding(top = 16.dp)
                ) {
                    Text(localizedStringResource(R.string.retry))
                }
            }

            is AudioUiState.Success -> AudioPlayerContent(
                state = state,
                onEvent = onEvent,
                onSeek = viewModel::seekTo,
                modifier = Modifier.padding(padding)
            )
        }
    }
}

@Composable
private fun AudioPlayerContent(
    state: AudioUiState.Success,
    onEvent: (AudioEvent) -> Unit,
    onSeek: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    var dragPosition by remember { mutableStateOf<Float?>(null) }
    val max = state.duration.coerceAtLeast(1).toFloat()
    val position = dragPosition ?: state.currentPosition.toFloat()

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = state.audioResource?.title ?: localizedStringResource(R.string.audio_title),
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )

        if (state.isDownloading) {
            Text(localizedStringResource(if (state.needsUpdate) R.string.audio_updating else R.string.audio_downloading))
            LinearProgressIndicator(
                progress = { state.downloadProgress / 100f },
                modifier = Modifier.fillMaxWidth()
            )
        } else if (!state.isAudioAvailable || state.needsUpdate) {
            Button(onClick = { onEvent(AudioEvent.Download) }) {
                Text(
                    localizedStringResource(
                        if (state.needsUpdate) R.string.audio_update_button else R.string.audio_download_button
                    )
                )
            }
        }

        if (state.canPlay) {
            Slider(
                value = position.coerceIn(0f, max),
                onValueChange = { dragPosition = it },
                onValueChangeFinished = {
                    dragPosition?.let { onSeek(it.toInt()) }
                    dragPosition = null
                },
                valueRange = 0f..max,
                enabled = state.duration > 0
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(formatTime(position.toInt()), style = MaterialTheme.typography.labelSmall)
                Text(formatTime(state.duration), style = MaterialTheme.typography.labelSmall)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = { onEvent(AudioEvent.Rewind) }) {
                    Icon(painterResource(R.drawable.ic_fast_rewind), contentDescription = localizedStringResource(R.string.rewind), modifier = Modifier.size(32.dp))
                }
                IconButton(onClick = { onEvent(AudioEvent.PlayPause) }, modifier = Modifier.size(56.dp)) {
                    PlayPauseIcon(state)
                }
                IconButton(onClick = { onEvent(AudioEvent.Forward) }) {
                    Icon(painterResource(R.drawable.ic_fast_forward), contentDescription = localizedStringResource(R.string.forward), modifier = Modifier.size(32.dp))
                }
                IconButton(onClick = { onEvent(AudioEvent.Stop) }) {
                    Icon(painterResource(R.drawable.ic_stop), contentDescription = localizedStringResource(R.string.song_stop), modifier = Modifier.size(32.dp))
                }
            }
        }
    }
}

/** Milliseconds as m:ss, e.g. 75000 gives "1:15". */
private fun formatTime(millis: Int): String {
    val seconds = millis.coerceAtLeast(0) / 1000
    return "%d:%02d".format(seconds / 60, seconds % 60)
}
