/*
 * Builds the song detail screen from the view model's uiState and sends every user action back as
 * a SongDetailUiAction. Loading starts by dispatching OnLoadSongDetail for songId. One-off effects
 * go to a collector that receives the snackbar host and onBack. The content area picks a spinner,
 * an error text or the song itself. The favourite toggle appears only once a song is present, and
 * the player bar only when that song has audio, with seeks, skips, stop and play/pause all sent as
 * actions.
 */
package asd.esa.presentation.ui.song

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import asd.esa.R
import asd.esa.presentation.theme.BrandOrange
import asd.esa.presentation.ui.components.CenterCircularProgressBar
import asd.esa.presentation.ui.components.CenterErrorText
import asd.esa.presentation.ui.components.ToggleIconButton
import asd.esa.presentation.util.extension.localizedStringResource
import coil.compose.AsyncImage

/**
 * One song: cover, title, author, who recommended it, description and lyrics, with the favourite
 * toggle in the top bar and the player controls (through the song service) at the bottom.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SongDetailScreen(
    songId: Int,
    onBack: () -> Unit,
    viewModel: SongDetailViewModel = hiltViewModel()
) {
    // Collection follows the lifecycle and pauses while the screen is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on songId, so the load is sent on first composition and again only when songId changes
    // or the composition is recreated, not on every recomposition.
    LaunchedEffect(songId) {
        viewModel.dispatchUiAction(SongDetailUiAction.OnLoadSongDetail(songId))
    }
    // Keyed on the view model, so one collector runs for as long as this composition holds it, and
    // it is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect(SongDetailEffectCollector(snackbarHostState, onBack))
    }

    // The state is read once here, so the top bar, bottom bar and content all draw from the same
    // snapshot.
    val state = uiState.value
    val song = state.song

    Scaffold(
        topBar = {
            TopAppBar(
                title = { SongDetailTitleContent(uiState) },
                navigationIcon = { SongDetailBackButtonContent(onBack) },
                actions = {
                    if (song != null) {
                        // enabled only picks which icon and colour are drawn. The Boolean given to
                        // onClick is forwarded together with the song, so the view model receives
                        // both the song and the requested value.
                        ToggleIconButton(
                            enableIcon = rememberVectorPainter(Icons.Default.Favorite),
                            enableColor = BrandOrange,
                            disableIcon = rememberVectorPainter(Icons.Default.FavoriteBorder),
                            disableColor = MaterialTheme.colorScheme.onSurface,
                            enabled = state.isFavorite,
                            onClick = { viewModel.dispatchUiAction(SongDetailUiAction.OnToggleFavorite(song, it)) },
                            contentDescription = localizedStringResource(
                                if (state.isFavorite) R.string.song_remove_from_favorites else R.string.song_add_to_favorites
                            )
                        )
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        bottomBar = {
            if (song != null && song.hasAudio()) {
                // title is null because the top bar already names the song, so
                // SongPlaybackControls omits its title line.
                SongPlaybackControls(
                    title = null,
                    position = state.playbackPosition,
                    duration = state.playbackDuration,
                    onSeek = { viewModel.dispatchUiAction(SongDetailUiAction.OnSeekTo(it)) },
                    onSkipBackward = { viewModel.dispatchUiAction(SongDetailUiAction.OnSkipBackward()) },
                    onSkipForward = { viewModel.dispatchUiAction(SongDetailUiAction.OnSkipForward()) },
                    onStop = { viewModel.dispatchUiAction(SongDetailUiAction.OnStopPlayback) }
                ) {
                    // The play/pause slot gets a 56 dp filled button here, while the list screen
                    // uses a plain IconButton.
                    FilledIconButton(
                        onClick = { viewModel.dispatchUiAction(SongDetailUiAction.OnTogglePlayPause) },
                        modifier = Modifier.size(56.dp)
                    ) {
                        PlaybackToggleContent(state)
                    }
                }
            }
        }
    ) { padding ->
        when {
            // Order matters: the spinner appears only while no song is held, so a reload with a
            // song already present keeps showing the old content.
            song == null && state.isLoading -> CenterCircularProgressBar()
            // With no song and no load running, the error is shown; if error is null, the
            // song_loading text is used instead.
            song == null -> CenterErrorText(state.error ?: localizedStringResource(R.string.song_loading))
            else -> Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The same icon serves as placeholder and error image, so a missing or failing
                // cover still fills the 180 dp frame.
                AsyncImage(
                    model = song.cover,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(R.drawable.ic_song),
                    error = painterResource(R.drawable.ic_song),
                    modifier = Modifier
                        .size(180.dp)
                        .clip(RoundedCornerShape(12.dp))
                )
                Text(text = song.displayTitle, style = MaterialTheme.typography.headlineSmall)
                Text(
                    text = song.author.ifBlank { localizedStringResource(R.string.song_unknown_author) },
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // Optional fields are skipped when blank, so no empty line or bare label remains.
                if (song.recommendedBy.isNotBlank()) {
                    Text(
                        text = localizedStringResource(R.string.song_recommended_by, arrayOf(song.recommendedBy)),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                if (song.description.isNotBlank()) {
                    Text(text = song.description, style = MaterialTheme.typography.bodyMedium)
                }
                (state.playbackError ?: state.error)?.let {
                    // A playback error takes precedence over the general error, so at most one of
                    // the two is shown.
                    Text(text = it, color = MaterialTheme.colorScheme.error)
                }
                Text(
                    text = localizedStringResource(R.string.song_lyrics),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.padding(top = 8.dp)
                )
                // Without lyrics a localized no-lyrics text appears under the heading, so the
                // lyrics section is never blank.
                Text(
                    text = if (song.hasLyrics()) song.letter else localizedStringResource(R.string.song_no_lyrics),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}
