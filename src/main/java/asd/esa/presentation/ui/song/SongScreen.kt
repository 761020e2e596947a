/*
 * Renders the song list screen from SongViewModel's uiState and sends every user action back as a
 * SongUiAction; filtering, searching and playback are handled by the view model. The body is a
 * search field above a when cascade that picks, in order, a spinner, a full-screen error with
 * retry, an empty-result message or the list. The bottom bar appears only while uiState has a
 * current playing song. SongPlaybackControls, shared with the detail screen, keeps a local drag
 * value so the slider can move without sending a seek on every change.
 */
package asd.esa.presentation.ui.song

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import asd.esa.R
import asd.esa.domain.model.Song
import asd.esa.presentation.theme.BrandOrange
import asd.esa.presentation.ui.components.CenterCircularProgressBar
import asd.esa.presentation.ui.components.CenterErrorText
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * Song list of the selected language: search, favourite filter, refresh, and a player bar for the
 * song the service plays. A row opens the song's detail through [onSongDetailClick].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SongScreen(
    onBack: () -> Unit,
    onSongDetailClick: (Int) -> Unit,
    viewModel: SongViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // The back button is rebuilt only when onBack changes, then invoked as a composable in the
    // navigation icon slot.
    val backButton = remember(onBack) { SongScreenBackButton(onBack) }

    // Keyed on the view model, so one effect collector runs while the screen is composed, with the
    // snackbar host and onBack handed to it.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect(SongEffectCollector(snackbarHostState, onBack))
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(localizedStringResource(R.string.songs_title)) },
                navigationIcon = { backButton() },
                actions = {
                    IconButton(onClick = { viewModel.dispatchUiAction(SongUiAction.OnToggleFavoriteFilter) }) {
                        // Icon and tint both follow favoriteFilter: filled and BrandOrange when
                        // on, outlined in the current content colour when off.
                        Icon(
                            imageVector = if (uiState.favoriteFilter) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                            contentDescription = localizedStringResource(R.string.song_favorites_title),
                            tint = if (uiState.favoriteFilter) BrandOrange else LocalContentColor.current
                        )
                    }
                    IconButton(onClick = { viewModel.dispatchUiAction(SongUiAction.OnRefreshSongs) }) {
                        Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        bottomBar = {
            uiState.currentPlayingSong?.let { song ->
                val onAction = viewModel::dispatchUiAction
                SongPlaybackControls(
                    title = song.displayTitle,
                    position = uiState.playbackPosition,
                    duration = uiState.playbackDuration,
                    onSeek = { onAction(SongUiAction.OnSeekTo(it)) },
                    onSkipBackward = { onAction(SongUiAction.OnSkipBackward()) },
                    onSkipForward = { onAction(SongUiAction.OnSkipForward()) },
                    onStop = { onAction(SongUiAction.OnStopPlayback) }
                ) {
                    IconButton(onClick = { onAction(SongUiAction.OnTogglePlayPause) }) {
                        // The icon object is rebuilt only when isPlaying flips, then called right
                        // away to draw inside the button.
                        remember(uiState.isPlaying) { EnhancedPlayerBarIcon(uiState.isPlaying) }()
                    }
                }
            }
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        ) {
            // The field shows uiState.searchQuery, not local text, so each keystroke appears only
            // after it comes back through the view model.
            OutlinedTextField(
                value = uiState.searchQuery,
                onValueChange = { viewModel.dispatchUiAction(SongUiAction.OnSearchQueryChanged(it)) },
                placeholder = { Text(localizedStringResource(R.string.song_search_hint)) },
                leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                singleLine = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
            when {
                // The spinner replaces the list only while the list is empty, so a refresh with
                // songs already loaded keeps them on screen.
                uiState.isLoading && uiState.isEmpty -> CenterCircularProgressBar()
                // The full-screen error also requires an empty list, so an error after songs were
                // loaded does not hide them.
                uiState.hasError && uiState.isEmpty -> Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(32.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // With a connection the view model's error text is shown, or nothing if it is
                    // null. Without a connection a fixed no-internet, no-cache message is used.
                    Text(
                        text = if (uiState.hasInternetConnection) uiState.error.orEmpty()
                        else localizedStringResource(R.string.song_no_internet_no_cache)
                    )
                    Button(
                        onClick = { viewModel.dispatchUiAction(SongUiAction.OnRetryLoad) },
                        modifier = Modifier.padding(top = 16.dp)
                    ) {
                        Text(localizedStringResource(R.string.retry))
                    }
                }

                // The message is chosen in priority order: favourite filter first, then a
                // non-blank search, else no songs. So with the filter on and the query abc, the
                // no-favourites text is shown.
                !uiState.hasFilteredResults -> CenterErrorText(
                    localizedStringResource(
                        when {
                            uiState.favoriteFilter -> R.string.song_no_favorites
                            uiState.searchQuery.isNotBlank() -> R.string.song_search_no_results
                            else -> R.string.song_no_songs
                        }
                    )
                )

                else -> {
                    // The list is typed as List<Any?> to fit the providers below, whose key lambda
                    // casts each element back to Song; any non-Song element would throw
                    // ClassCastException there.
                    val songs: List<Any?> = uiState.filteredSongs
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Keys come from song ids, which must be unique because LazyColumn rejects
                        // duplicate keys. The content type selector passed in is
                        // SongListNullContentType, which returns null for any item. Each row is
                        // built by SongListItemContent and then called with the item scope and
                        // index.
                        items(
                            count = songs.size,
                            key = SongListKeyProvider({ (it as Song).id }, songs),
                            contentType = SongListContentTypeProvider(SongListNullContentType, songs)
                        ) { index ->
                            SongListItemContent(songs, uiState, onSongDetailClick, viewModel)(this, index)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Player controls shared by the song list and the song detail: title, seek bar (the seek is sent
 * when the drag ends), skip back, the given play/pause button, skip forward and stop.
 */
@Composable
internal fun SongPlaybackControls(
    title: String?,
    position: Long,
    duration: Long,
    onSeek: (Long) -> Unit,
    onSkipBackward: () -> Unit,
    onSkipForward: () -> Unit,
    onStop: () -> Unit,
    playPauseButton: @Composable () -> Unit
) {
    // This is null while the thumb is not being dragged. During a drag it holds the thumb value,
    // so position updates from playback do not pull the thumb back.
    var dragPosition by remember { mutableStateOf<Float?>(null) }
    // max is at least 1, so the range 0..max is never empty. A duration of 0 gives 0f..1f with the
    // slider disabled; 180000 gives 0f..180000f.
    val max = duration.coerceAtLeast(1L).toFloat()

    Surface(tonalElevation = 3.dp) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // The detail screen passes null, so no title line is drawn there.
            title?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.titleSmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // The shown value is clamped into range, so a position of 200 with a duration of 150
            // puts the thumb at the end. When the drag ends, the last value is truncated to Long
            // (1234.7 becomes 1234), sent once through onSeek, then cleared so the thumb follows
            // position again.
            Slider(
                value = (dragPosition ?: position.toFloat()).coerceIn(0f, max),
                onValueChange = { dragPosition = it },
                onValueChangeFinished = {
                    dragPosition?.let { onSeek(it.toLong()) }
                    dragPosition = null
                },
                valueRange = 0f..max,
                enabled = duration > 0
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onSkipBackward) {
                    Icon(
                        painter = painterResource(R.drawable.ic_fast_rewind),
                        contentDescription = localizedStringResource(R.string.song_skip_backward),
                        modifier = Modifier.size(24.dp)
                    )
                }
                // The caller's play/pause button sits between skip backward and skip forward,
                // spaced evenly with the other controls.
                playPauseButton()
                IconButton(onClick = onSkipForward) {
                    Icon(
                        painter = painterResource(R.drawable.ic_fast_forward),
                        contentDescription = localizedStringResource(R.string.song_skip_forward),
                        modifier = Modifier.size(24.dp)
                    )
                }
                IconButton(onClick = onStop) {
                    Icon(
                        painter = painterResource(R.drawable.ic_stop),
                        contentDescription = localizedStringResource(R.string.song_stop),
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }
    }
}
