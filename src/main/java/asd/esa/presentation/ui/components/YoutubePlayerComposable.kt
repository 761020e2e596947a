package asd.esa.presentation.ui.components

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import asd.esa.R
import asd.esa.presentation.util.extension.localizedStringResource
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * A composable for playing YouTube videos using YouTubePlayerView.
 * Ties the player view to the lifecycle and shows an error state with options to open the video elsewhere.
 *
 * @param youtubeVideoId The YouTube video ID to play
 * @param modifier Modifier for layout customization
 * @param autoPlay Whether to start playing the video when ready
 * @param onReady Callback when the player is ready with the YouTubePlayer instance
 * @param onError Callback when player encounters an error
 */
@Composable
fun YoutubePlayerComposable(
    youtubeVideoId: String,
    modifier: Modifier = Modifier,
    autoPlay: Boolean = false,
    onReady: ((YouTubePlayer) -> Unit)? = null,
    onError: ((String) -> Unit)? = null,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // State management
    var hasError by remember(youtubeVideoId) { mutableStateOf(false) }
    var errorMessage by remember(youtubeVideoId) { mutableStateOf("") }
    // Not keyed on the video id because it describes the device rather than the video; every
    // reader calls checkYouTubeApp() first so the value is current.
    var hasYouTubeApp by remember { mutableStateOf(false) }
    var youTubePlayerInstance by remember(youtubeVideoId) { mutableStateOf<YouTubePlayer?>(null) }

    // Localized error messages
    val videoNotFoundError = localizedStringResource(R.string.youtube_video_not_found)
    val videoNotEmbeddableError = localizedStringResource(R.string.youtube_video_not_embeddable)
    val invalidParametersError = localizedStringResource(R.string.youtube_invalid_parameters)
    val html5Error = localizedStringResource(R.string.youtube_html5_error)
    val loadingErrorTemplate = localizedStringResource(R.string.youtube_loading_error)
    val playerErrorTemplate = localizedStringResource(R.string.youtube_player_error)

    // Check if YouTube app is installed
    val checkYouTubeApp = remember(context) {
        {
            try {
                context.packageManager.getPackageInfo("com.google.android.youtube", PackageManager.GET_ACTIVITIES)
                hasYouTubeApp = true
            } catch (e: PackageManager.NameNotFoundException) {
                hasYouTubeApp = false
            }
        }
    }

    // Open video function
    val openVideo = remember(checkYouTubeApp, youtubeVideoId, context) {
        {
            // Re-check right before branching, since the app can be installed or removed while
            // this composable stays on screen.
            checkYouTubeApp()
            if (hasYouTubeApp) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$youtubeVideoId"))
                    // Pinning the package means only the YouTube app can handle the intent; if it
                    // can't, startActivity throws and the catch falls back to the browser.
                    intent.setPackage("com.google.android.youtube")
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Timber.e(e, "Error opening YouTube app")
                    // Fallback to browser
                    openWithChromeTab(context, youtubeVideoId)
                }
            } else {
                // Open in a Chrome Custom Tab
                openWithChromeTab(context, youtubeVideoId)
            }
        }
    }

    // Load video when player is ready
    LaunchedEffect(youTubePlayerInstance, youtubeVideoId, autoPlay) {
        // Null until onReady fires, and set back to null by onError, so an errored player never
        // gets a load call.
        val player = youTubePlayerInstance ?: return@LaunchedEffect
        try {
            // Give the player time to initialize before loading
            delay(800)

            Timber.d("Loading video: $youtubeVideoId with autoPlay=$autoPlay")

            // Use cueVideo for preloading without starting playback
            player.cueVideo(youtubeVideoId, 0f)

            // If autoPlay is true, start playback after cueing
            if (autoPlay) {
                delay(200) // Brief delay before playing the cued video
                player.play()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Error loading YouTube video: $youtubeVideoId")
            hasError = true
            // The template takes one string argument: the exception message, or "Unknown error"
            // when it has none.
            errorMessage = String.format(loadingErrorTemplate, e.message ?: "Unknown error")
            onError?.invoke(errorMessage)
        }
    }

    // Create and configure YouTube Player View
    val youtubePlayerView = remember(youtubeVideoId) {
        // Remembered per video id, so a new id builds a new view; the DisposableEffect keyed on
        // the view then detaches the old one from the lifecycle.
        YouTubePlayerView(context).apply {
            addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    Timber.d("YouTube Player ready for video: $youtubeVideoId")
                    // Setting this restarts the LaunchedEffect above, which cues the video after
                    // its delay (800 ms, plus 200 ms before play when autoPlay is on).
                    youTubePlayerInstance = youTubePlayer
                    hasError = false
                    onReady?.invoke(youTubePlayer)
                }

                override fun onError(
                    youTubePlayer: YouTubePlayer,
                    error: PlayerConstants.PlayerError
                ) {
                    Timber.e("YouTube Player error: $error for video: $youtubeVideoId")
                    hasError = true
                    // Clear the player instance on error
                    youTubePlayerInstance = null
                    // These strings and the onReady/onError callbacks are captured when the view
                    // is built and stay fixed until the video id changes.
                    errorMessage = when (error) {
                        PlayerConstants.PlayerError.VIDEO_NOT_FOUND -> videoNotFoundError
                        PlayerConstants.PlayerError.VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER -> videoNotEmbeddableError
                        PlayerConstants.PlayerError.INVALID_PARAMETER_IN_REQUEST -> invalidParametersError
                        PlayerConstants.PlayerError.HTML_5_PLAYER -> html5Error
                        PlayerConstants.PlayerError.UNKNOWN -> {
                            Timber.e("UNKNOWN error - This usually means video playback restrictions or player initialization issues")
                            // Treat UNKNOWN errors as a not-embeddable video
                            videoNotEmbeddableError
                        }

                        else -> String.format(playerErrorTemplate, error.toString())
                    }
                    onError?.invoke(errorMessage)
                }
            })
        }
    }

    // Lifecycle management for the player view
    DisposableEffect(youtubePlayerView) {
        // Add the player view as a lifecycle observer so it follows the owner's lifecycle
        lifecycleOwner.lifecycle.addObserver(youtubePlayerView)

        // Runs when the id changes or the composable leaves composition; the view keeps observing
        // the lifecycle until then.
        onDispose {
            // Remove the player view from lifecycle observers
            lifecycleOwner.lifecycle.removeObserver(youtubePlayerView)
            youtubePlayerView.release()
        }
    }

    // Lifecycle observer logging resume/pause/destroy
    DisposableEffect(lifecycleOwner) {
        // Only logs; pausing and releasing the player come from the view's own lifecycle observer
        // and the effect added above.
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    Timber.d("YouTube Player resumed")
                }

                Lifecycle.Event.ON_PAUSE -> {
                    Timber.d("YouTube Player paused")
                }

                Lifecycle.Event.ON_DESTROY -> {
                    Timber.d("YouTube Player destroyed")
                }

                else -> {}
            }
        }

        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            Timber.d("Disposing YouTube Player")
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }

    // hasError goes back to false only through onReady or a new video id, which resets the
    // remembered state.
    if (hasError) {
        // Show error state with fallback options
        Box(
            modifier = modifier
                .background(Color.Black)
                .clickable { openVideo() },
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = errorMessage,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(16.dp)
                )

                // Refreshed on every recomposition so the button label matches the current install
                // state.
                checkYouTubeApp()
                Button(onClick = { openVideo() }) {
                    Text(
                        if (hasYouTubeApp)
                            localizedStringResource(R.string.youtube_open_in_app)
                        else
                            localizedStringResource(R.string.youtube_open_in_browser)
                    )
                }
            }
        }
    } else {
        // Show YouTube Player View
        key(youtubePlayerView) {
            AndroidView(
                factory = { youtubePlayerView },
                modifier = modifier,
                update = { view ->
                    Timber.d("Updating YouTube Player view for video: $youtubeVideoId")
                }
            )
        }
    }
}

/**
 * Fallback function to open video with Chrome Custom Tabs
 */
fun openWithChromeTab(context: Context, youtubeVideoId: String) {
    try {
        val customTabsIntent = CustomTabsIntent.Builder()
            .setShowTitle(true)
            .build()
        // The id goes into the query string without encoding.
        customTabsIntent.launchUrl(context, Uri.parse("https://www.youtube.com/watch?v=$youtubeVideoId"))
    } catch (e: Exception) {
        // Failures are only logged; the user stays on the error screen.
        Timber.e(e, "Error opening Chrome Custom Tab")
    }
}
