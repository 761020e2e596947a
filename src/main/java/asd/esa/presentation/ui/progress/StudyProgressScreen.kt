/*
 * Renders a study-progress screen as a scaffold with a centered top bar around a pull-to-refresh
 * area. StudyProgressScreen collects the view model's UI state and feeds its isLoading flag to the
 * refresh indicator. Both the pull gesture and the retry action call viewModel.refresh().
 * ProgressContent then picks a loader, an error view or the content from that state, and lesson
 * taps go to onLessonSelected.
 */
package asd.esa.presentation.ui.progress

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController

import asd.esa.domain.model.LessonProgressModel
import asd.esa.presentation.ui.profile.viewmodel.StudyProgressViewModel
import asd.esa.presentation.ui.progress.components.ContentState
import asd.esa.presentation.ui.progress.components.ErrorState
import asd.esa.presentation.ui.progress.components.LoadingState
import asd.esa.presentation.ui.progress.effect.StudyProgressUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StudyProgressScreen(
    viewModel: StudyProgressViewModel = hiltViewModel(),
    navController: NavController,
    onBackClick: () -> Unit
) {
    // Each new value from the view model's uiState recomposes the screen, and the delegate reads
    // the latest snapshot.
    val uiState by viewModel.uiState.collectAsState()
    // Remembered so the pull gesture's progress survives recompositions while the state changes.
    val pullToRefreshState = rememberPullToRefreshState()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ProgressTopBar(onBackClick)
        }
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = uiState.isLoading,
            onRefresh = { viewModel.refresh() },
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            state = pullToRefreshState
        ) {
            // Placed inside the refresh box so the pull gesture works over the loader, the error
            // view and the list alike.
            ProgressContent(
                state = uiState,
                navController = navController,
                onLessonClick = viewModel::onLessonSelected,
                onRetry = { viewModel.refresh() }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProgressTopBar(onBackClick: () -> Unit) {
    // The unnamed sides of WindowInsets default to 0.dp, so the bar adds no system-bar padding of
    // its own.
    CenterAlignedTopAppBar(
        title = ComposableSingletons.progressTopBarTitle,
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                ComposableSingletons.backToLessonIcon()
            }
        },
        windowInsets = WindowInsets(left = 0.dp), // Удаляем лишние отступы
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    )
}

@Composable
private fun ProgressContent(
    state: StudyProgressUiState,
    navController: NavController,
    onLessonClick: (LessonProgressModel) -> Unit,
    onRetry: () -> Unit,
) {
    // Branch order matters: with 5 lessons already shown, a refresh falls through to the error
    // check or to ContentState, so the list stays visible under the pull indicator. An error
    // outranks content, but not the first empty load.
    when {
        // Full-screen loader only while there is nothing to show yet
        state.isLoading && state.lessonProgressList.isEmpty() -> LoadingState()
        state.error != null -> ErrorState(state.error, onRetry)
        else -> ContentState(state, navController, onLessonClick)
    }
}
