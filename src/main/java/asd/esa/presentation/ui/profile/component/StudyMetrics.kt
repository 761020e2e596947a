/*
 * Shows three study statistics for the record identified by idEs, using data from a Hilt-provided
 * view model. A LaunchedEffect asks the view model to load the metrics. The composable then
 * observes two of its flows: a loading flag and the metrics object. While loading, a centered
 * spinner replaces the row. Otherwise three equal-width items show days studied, active lessons
 * and current streak, and each shows "0" when the metrics object is null.
 */
package asd.esa.presentation.ui.profile.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import asd.esa.R
import asd.esa.presentation.navigation.NavigationItem
import asd.esa.presentation.ui.profile.viewmodel.StudyMetricsViewModel
import asd.esa.presentation.util.extension.localizedStringResource

@Composable
fun StudyMetrics(
    modifier: Modifier = Modifier,
    idEs: Long,
    isClickable: Boolean = false,
    navController: NavController,
    viewModel: StudyMetricsViewModel = hiltViewModel()
) {
    // Load metrics whenever idEs changes
    LaunchedEffect(idEs) {
        // The effect also runs on first composition, so the initial idEs is loaded without any
        // other trigger.
        viewModel.loadStudyMetrics(idEs)
    }
    
    // collectAsState turns each view-model flow into Compose state, so every new emission
    // recomposes this function.
    val studyMetrics by viewModel.studyMetrics.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    
    // The loading flag wins: any previously loaded metrics stay hidden behind the spinner until
    // isLoading turns false.
    if (isLoading) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            CircularProgressIndicator()
        }
    } else {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each item takes weight 1f, so the three share the row width equally; before a load
            // finishes, a null studyMetrics gives "0" here.
            StateItem(
                desc = localizedStringResource(R.string.study_metrics_days_studied),
                count = studyMetrics?.totalDaysStudied?.toString() ?: "0",
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        // The clickable modifier is attached regardless of isClickable; the flag
                        // only decides whether a tap navigates to the study progress route.
                        if (isClickable) {
                            navController.navigate(route = NavigationItem.StudyProgress.route)
                        }
                    }
            )
            StateItem(
                desc = localizedStringResource(R.string.study_metrics_lessons_active),
                count = studyMetrics?.activeLessons?.toString() ?: "0",
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        if (isClickable) {
                            navController.navigate(route = NavigationItem.StudyProgress.route)
                        }
                    }
            )
            StateItem(
                desc = localizedStringResource(R.string.study_metrics_study_streak),
                count = studyMetrics?.currentStreak?.toString() ?: "0",
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        if (isClickable) {
                            navController.navigate(route = NavigationItem.StudyProgress.route)
                        }
                    }
            )
        }
    }
}
