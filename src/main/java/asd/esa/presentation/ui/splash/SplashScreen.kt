/*
 * Draws the splash from SplashViewModel's state and leaves it only through onSplashFinished. It
 * shows one of three displays: the NoInternetState screen, the logo and name with a spinner, or
 * the logo and name with the error message and a retry button. Leaving depends on configUpdated.
 * The minimum display time is measured from this screen's first composition, not from when loading
 * began.
 */
package asd.esa.presentation.ui.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import asd.esa.R
import asd.esa.presentation.ui.components.NoInternetState
import asd.esa.presentation.util.AppConstants
import asd.esa.presentation.util.extension.localizedStringResource
import kotlinx.coroutines.delay

/**
 * Shows the app name while the configuration downloads, for at least
 * [AppConstants.SPLASH_SCREEN_TIME]; then goes on. Without a connection, or when the download
 * fails, it offers a retry that checks the network and fetches again.
 */
@Composable
fun SplashScreen(
    onSplashFinished: () -> Unit,
    viewModel: SplashViewModel = hiltViewModel()
) {
    // Collected with the lifecycle, so updates stop while the screen is below STARTED; each new
    // state recomposes the when below.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Kept by remember, so recompositions reuse the first timestamp; it is taken again only if the
    // screen leaves composition and returns, for example after the activity is recreated.
    val shownAt = remember { System.currentTimeMillis() }

    // Keyed on configUpdated, so the effect restarts when the flag changes; if it turns false
    // during the delay, the pending wait is cancelled and onSplashFinished is not called.
    LaunchedEffect(state.configUpdated) {
        if (state.configUpdated) {
            val elapsed = System.currentTimeMillis() - shownAt
            // Waits only what is left of the minimum: with a minimum of 2000 ms and config ready
            // after 600 ms it waits 1400 ms; ready after 2500 ms gives -500, which is raised to 0.
            delay((AppConstants.SPLASH_SCREEN_TIME - elapsed).coerceAtLeast(0L))
            onSplashFinished()
        }
    }

    when {
        // The offline screen needs all three conditions: not loading, fetch failed and no
        // connection. A failure while online falls to the branch below, which shows the error and
        // its own retry.
        !state.isLoading && state.configFetchFail && !state.hasInternetConnection ->
            NoInternetState(onRetryClick = viewModel::checkNetworkStatus)

        else -> Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_launcher_foreground),
                contentDescription = null,
                modifier = Modifier.size(120.dp)
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = localizedStringResource(R.string.app_name_splash),
                style = MaterialTheme.typography.headlineMedium,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(24.dp))
            // After a failure the message replaces the spinner; a null errorMessage shows as empty
            // text, with the retry button still below it.
            if (state.configFetchFail) {
                Text(
                    text = state.errorMessage.orEmpty(),
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(12.dp))
                Button(onClick = viewModel::checkNetworkStatus) {
                    Text(localizedStringResource(R.string.retry))
                }
            } else {
                CircularProgressIndicator()
            }
        }
    }
}
