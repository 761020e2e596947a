/*
 * Immutable state for the study progress screen: loading and refresh flags, an optional error and
 * metrics, and a lesson progress list, all defaulting to empty or false.
 */
package asd.esa.presentation.ui.progress.effect

import asd.esa.domain.model.LessonProgressModel
import asd.esa.domain.model.StudyMetricsModel

data class StudyProgressUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val studyMetrics: StudyMetricsModel? = null,
    val isRefreshing: Boolean = false,
    val lessonProgressList: List<LessonProgressModel> = emptyList(),
    val idEs: Long = 0L,
)
