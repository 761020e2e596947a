/*
 * Shows study progress as one scrolling list: a metrics card, a heading, then one card per lesson.
 * MetricsCard lays out three equal MetricCell columns. LessonProgressCard turns a lesson's
 * percentage into a progress bar and a status line. A lesson tap first reports to the caller, then
 * builds the lesson-detail route by text substitution and navigates to it with the given
 * NavController.
 */
package asd.esa.presentation.ui.progress.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import asd.esa.R
import asd.esa.domain.model.LessonProgressModel
import asd.esa.domain.model.StudyMetricsModel
import asd.esa.presentation.navigation.NavigationItem
import asd.esa.presentation.ui.progress.effect.StudyProgressUiState
import asd.esa.presentation.util.extension.localizedStringResource

/**
 * Content state composable: the quarter's metrics, then one card per lesson with its studied days.
 * A tap on a lesson reports it through [onLessonClick] and opens that lesson with its progress
 * controls hidden.
 */
@Composable
internal fun ContentState(
    state: StudyProgressUiState,
    navController: NavController,
    onLessonClick: (LessonProgressModel) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A missing metrics object is replaced by a default StudyMetricsModel, so the metrics card
        // is always the first list item.
        item { MetricsCard(state.studyMetrics ?: StudyMetricsModel()) }
        item {
            Text(
                text = localizedStringResource(R.string.study_lessons_progress),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onBackground,
            )
        }
        // lessonNumber is the item key, so it must be unique within the list; LazyColumn rejects
        // duplicate keys at runtime.
        items(state.lessonProgressList, key = { it.lessonNumber }) { lesson ->
            LessonProgressCard(lesson) {
                // The callback runs before navigate, so the caller sees the selected lesson before
                // the route changes.
                onLessonClick(lesson)
                // The route is built with plain String.replace on the template.
                // LESSON_NUMBER_NAV_PATH is replaced as it stands, while the hide key is wrapped
                // in braces here, so for lesson 7 the first becomes 7 and the second becomes true.
                // A placeholder missing from the template leaves the route unchanged instead of
                // failing.
                navController.navigate(
                    NavigationItem.LessonDetail.route
                        .replace(NavigationItem.LESSON_NUMBER_NAV_PATH, lesson.lessonNumber.toString())
                        .replace("{${NavigationItem.HIDE_PROGRESS_NAV_KEY}}", "true")
                )
            }
        }
    }
}

@Composable
private fun MetricsCard(metrics: StudyMetricsModel) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                text = localizedStringResource(R.string.study_quarter_stats),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface,
            )
            Row(modifier = Modifier.fillMaxWidth()) {
                // Each cell gets weight 1, so the three metrics split the row width equally
                // whatever the length of their text.
                MetricCell(R.string.study_metrics_days_studied, metrics.totalDaysStudied.toString(), Modifier.weight(1f))
                MetricCell(R.string.study_metrics_study_streak, metrics.currentStreak.toString(), Modifier.weight(1f))
                // Formatted with one decimal in the default locale, so 2.333 shows as 2.3, or as
                // 2,3 where the comma is the decimal mark.
                MetricCell(R.string.study_metrics_avg_per_lesson, "%.1f".format(metrics.averageDaysPerLesson), Modifier.weight(1f))
            }
        }
    }
}

@Composable
private fun MetricCell(label: Int, value: String, modifier: Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = value,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.colorScheme.primary,
        )
        Text(
            text = localizedStringResource(label),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun LessonProgressCard(lesson: LessonProgressModel, onClick: () -> Unit) {
    // The clickable modifier sits on the Card itself, so its whole area, padding included, is the
    // tap target.
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    // The lesson number is passed as a format argument of the localized string.
                    Text(
                        text = localizedStringResource(R.string.study_lesson_number, arrayOf(lesson.lessonNumber)),
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Text(
                        text = lesson.lessonTitle,
                        style = MaterialTheme.typography.titleSmall,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                }
                PercentageBadge(percent = lesson.progressPercentage, isHeader = lesson.isCompleted)
            }
            // The percentage is mapped to a 0 to 1 fraction and clamped. So 45 gives 0.45, 120
            // fills the bar, and a negative value shows it empty.
            LinearProgressIndicator(
                progress = { (lesson.progressPercentage / 100f).coerceIn(0f, 1f) },
                modifier = Modifier.fillMaxWidth(),
            )
            // Completion wins over the day count: a completed lesson shows the completed text
            // instead of its studied days.
            Text(
                text = if (lesson.isCompleted) {
                    localizedStringResource(R.string.study_completed)
                } else {
                    localizedStringResource(R.string.study_days_format, arrayOf(lesson.studiedDays))
                },
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
