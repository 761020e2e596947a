/*
 * Draws the lesson home screen and connects it to a Hilt view model through one-way data flow.
 * LessonListHomeScreen collects the model's state and one-shot effects, passes the state fields to
 * the stateless LessonListHomeContent, and sends every user interaction back as a UiAction through
 * dispatchUiAction. Effects are handled in a LaunchedEffect keyed on the current effect, which
 * turns them into navigation callbacks or a toast. On entering composition the screen dispatches
 * OnGetLesson to start loading. The content picks one view from an ordered when: loading, the
 * lesson list or grid, an empty state, or an offline state.
 */
package asd.esa.presentation.ui.home

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledIconToggleButton
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import asd.esa.R
import asd.esa.data.local.entity.ConfigLessonEntity
import asd.esa.presentation.ui.components.BrandGradientBox
import asd.esa.presentation.ui.components.LoadingWithMessage
import asd.esa.presentation.ui.components.NoInternetState
import asd.esa.presentation.ui.components.NoLessonsState
import asd.esa.presentation.ui.home.component.LessonGridItem
import asd.esa.presentation.ui.home.component.LessonRow
import asd.esa.presentation.ui.home.effect.Effect
import asd.esa.presentation.ui.home.effect.UiAction
import asd.esa.presentation.ui.home.effect.UiState
import asd.esa.presentation.ui.lesson.fake.fakeLessonConfigList
import asd.esa.presentation.util.extension.getLocalizedString

/**
 * The lessons branch is checked before the connection flags, so hasInternetConnection = false has
 * no visible effect here while the fake list has entries.
 */
@Preview
@Composable
private fun PreviewLessonListHome() {
    LessonListHomeContent(
        title = "Lesson Title",
        date = "2024-01-01",
        lessons = fakeLessonConfigList,
        loading = false,
        showNoDataModal = false,
        hasInternetConnection = false,
        onDismiss = {},
        uiAction = {},
        isGridView = false,
        onNavigateToProgress = {}
    )
}

@Composable
fun LessonListHomeScreen(
    model: LessonListViewModel = hiltViewModel(),
    onOpenLesson: (String, Long) -> Unit,
    onNavigateToProgress: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and reading value makes this
    // composable recompose whenever the state changes.
    val uiState: UiState = model.state.collectAsStateWithLifecycle().value
    // The effect flow is collected with null as the starting value, so effect stays null until the
    // first emission and the LaunchedEffect below does nothing until then.
    val effect: Effect? = model.effect.collectAsStateWithLifecycle(null).value
    // Remembering the bound reference per model gives children the same lambda instance across
    // recompositions, so they are not recomposed just because a new reference object was created.
    val uiAction = remember(model) { model::dispatchUiAction }
    val context = LocalContext.current

    LessonListHomeContent(
        title = uiState.quarterTitle,
        date = uiState.quarterDate,
        loading = uiState.isLoading,
        lessons = uiState.lessonInfoList,
        showNoDataModal = uiState.showNoDataModal,
        hasInternetConnection = uiState.hasInternetConnection,
        isGridView = uiState.isGridView,
        uiAction = uiAction,
        onDismiss = {},
        onNavigateToProgress = onNavigateToProgress,
    )

    // The block restarts only when the effect value changes, so two back-to-back emissions that
    // compare equal run it only once.
    LaunchedEffect(effect) {
        when (effect) {
            is Effect.OnBack -> {}
            is Effect.OnOpenLesson -> {
                // number is a String and idEs is a Long, matching the onOpenLesson(String, Long)
                // callback.
                val number = effect.number
                val idEs = effect.idEs
                onOpenLesson(number, idEs)
            }

            is Effect.OnRetryFailNoNetwork -> {
                // The message is resolved for uiState.language as captured in the composition that
                // launched this block, not from the device locale.
                Toast.makeText(
                    context,
                    context.getLocalizedString(uiState.language, R.string.no_internet_title),
                    Toast.LENGTH_SHORT
                ).show()
            }

            is Effect.OnNavigateToProgress -> {
                // Navigation to the progress screen happens here when the model emits this effect.
                onNavigateToProgress()
            }

            // Seen before the first emission and after a fresh composition, so nothing runs.
            null -> {}
        }
    }

    // Keyed on Unit, this runs once each time the screen enters composition, so returning to the
    // screen or recreating the activity dispatches OnGetLesson again even though the view model
    // survives.
    LaunchedEffect(Unit) {
        uiAction(UiAction.OnGetLesson)
    }
}

@Composable
fun LessonListHomeContent(
    title: String,
    date: String,
    lessons: List<ConfigLessonEntity>,
    loading: Boolean = false,
    showNoDataModal: Boolean = false,
    hasInternetConnection: Boolean = true,
    isGridView: Boolean = false,
    uiAction: (UiAction) -> Unit,
    onDismiss: () -> Unit = {},
    onNavigateToProgress: () -> Unit = {}
) {
    // The list state is created above the when, so it stays alive while the grid is shown, and
    // switching back to list view restores the earlier scroll position.
    val lazyListState = rememberLazyListState()
    // Branch order decides the view: loading wins even over cached lessons, any lessons are shown
    // whether or not there is a connection, and the empty and offline states are reached only with
    // an empty list.
    when {
        loading -> {
            LoadingWithMessage(isLoading = true)
        }

        lessons.isNotEmpty() -> {
            // The header card takes its natural height, and the list or grid below takes the
            // remaining height through weight(1f).
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Header Card
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                    Column(
                        modifier = Modifier.padding(20.dp)
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The weight lets the title column take the leftover width, so the
                            // buttons stay at the right edge and a long title wraps instead of
                            // pushing them out.
                            Column(
                                modifier = Modifier.weight(1f)
                            ) {
                                // Title and date use the onSurface color at 70 percent alpha to
                                // soften them against the card.
                                Text(
                                    text = title,
                                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                                    fontWeight = FontWeight.Bold,
                                    lineHeight = 28.sp,
                                    style = MaterialTheme.typography.headlineSmall
                                )

                                Text(
                                    text = date,
                                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                                    style = MaterialTheme.typography.bodyMedium,
                                    modifier = Modifier.padding(top = 4.dp)
                                )
                            }

                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Progress Button
                                FilledTonalIconButton(
                                    onClick = {
                                        uiAction(UiAction.OnNavigateToProgress)
                                    }
                                ) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_progress_report),
                                        contentDescription = "Progress Report",
                                        modifier = Modifier.size(24.dp)
                                    )
                                }
                                
                                // Toggle View Mode Button
                                FilledIconToggleButton(
                                    checked = isGridView,
                                    onCheckedChange = {
                                        uiAction(UiAction.OnToggleViewMode)
                                    }
                                ) {
                                    // The icon shows the mode a tap switches to: in grid view it
                                    // shows the list icon, and in list view it shows the grid
                                    // icon.
                                    Icon(
                                        painter = painterResource(
                                            id = if (isGridView) R.drawable.ic_list_view else R.drawable.ic_grid_view
                                        ),
                                        contentDescription = if (isGridView) "Switch to List View" else "Switch to Grid View",
                                        modifier = Modifier.size(24.dp)
                                    )
                                }
                            }
                        }

                        Box(
                            modifier = Modifier.padding(top = 12.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The bar is 3 dp tall with a 1.5 dp corner radius, half its height,
                            // which gives it fully rounded ends.
                            BrandGradientBox(
                                height = 3.dp,
                                shape = RoundedCornerShape(1.5f.dp)
                            )
                        }
                    }
                }

                // Lessons List/Grid
                if (isGridView) {
                    // The grid uses two fixed columns with 8 dp gaps and no remembered state
                    // passed in, so its scroll position resets each time grid view is turned on.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .padding(horizontal = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Cells are addressed by index with no key, so an item's identity follows
                        // its position in lessons.
                        items(lessons.size) {
                            val lesson = lessons[it]
                            LessonGridItem(lesson) {
                                uiAction(
                                    UiAction.OnLessonClick(it)
                                )
                            }
                        }
                    }
                } else {
                    // The hoisted lazyListState is passed here, which keeps this list's scroll
                    // position across view-mode toggles.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f),
                        state = lazyListState
                    ) {
                        items(lessons.size) {
                            val lesson = lessons[it]
                            LessonRow(lesson) {
                                uiAction(
                                    UiAction.OnLessonClick(it)
                                )
                            }
                        }
                    }
                }
            }
        }

        // Here lessons is always empty, so when a connection is present this shows the no-lessons
        // view, whose retry dispatches OnRetryDownload.
        hasInternetConnection && (showNoDataModal || lessons.isEmpty()) -> {
            NoLessonsState(
                onRetry = {
                    uiAction(UiAction.OnRetryDownload)
                }
            )
        }

        // Offline with an empty list shows the no-internet view, and its retry sends the same
        // OnRetryDownload action as the empty state.
        !hasInternetConnection && lessons.isEmpty() -> {
            NoInternetState(onRetryClick = { uiAction(UiAction.OnRetryDownload) })
        }

        else -> {
            NoLessonsState(
                onRetry = {
                    uiAction(UiAction.OnRetryDownload)
                }
            )
        }
    }
}
