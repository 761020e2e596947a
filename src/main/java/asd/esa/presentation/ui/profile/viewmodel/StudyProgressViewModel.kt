package asd.esa.presentation.ui.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.domain.analytics.AnalyticsFeature
import asd.esa.domain.analytics.AnalyticsSource
import asd.esa.domain.analytics.AnalyticsTracker
import asd.esa.domain.analytics.AppAnalyticsEvent
import asd.esa.domain.model.LessonProgressModel
import asd.esa.domain.usecase.GetLessonProgressUseCase
import asd.esa.domain.usecase.GetStudyMetricsUseCase
import asd.esa.presentation.ui.progress.effect.StudyProgressUiState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Presentation layer – ViewModel for the Study Progress screen.
 *
 * Responsibilities:
 * - Load all progress-related data for the current student.
 * - Coordinate use cases for progress and metrics.
 * - Consume observable data flows.
 * - Emit UiState for the screen.
 * - Track analytics.
 * - Provide clean APIs for the UI.
 *
 * No heavy business logic is done here. That responsibility belongs to UseCases.
 */
@HiltViewModel
class StudyProgressViewModel @Inject constructor(
    // UseCase responsible for retrieving lesson progress for the student
    private val getLessonProgressUseCase: GetLessonProgressUseCase,

    // UseCase responsible for retrieving combined study metrics (streak, days, etc.)
    private val getStudyMetricsUseCase: GetStudyMetricsUseCase,

    // Local preferences (stores student ID, language, etc.)
    private val userPrefs: IUserPrefs,

    // Analytics system for tracking user interaction
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    // -----------------------------
    // Internal mutable state
    // -----------------------------
    private val _uiState = MutableStateFlow(StudyProgressUiState())

    // Exposed immutable state for observers
    val uiState: StateFlow<StudyProgressUiState> = _uiState.asStateFlow()

    /**
     * This runs once per ViewModel instance, so the open event and first load are not repeated
     * when the screen is recreated while the ViewModel is kept.
     */
    init {
        // Track screen open for metrics
        analyticsTracker.track(AppAnalyticsEvent.ProgressScreenOpened(AnalyticsSource.StudyProgress))

        // Load data on initialization
        loadData()
    }


    // ---------------------------------------------------------
    // Load All Required Data
    // ---------------------------------------------------------

    /**
     * Loads all required information for the Study Progress screen.
     * - Student progress
     * - Study metrics (streak, total days studied)
     */
    private fun loadData() {
        // The student ID and language are read again on every load, so a refresh picks up changed
        // preferences.
        val idEs = userPrefs.idEs
        // Language used when fetching lesson progress
        val language = userPrefs.language

        // Mark the UI as loading and remember the current student
        _uiState.value = _uiState.value.copy(isLoading = true, idEs = idEs)

        // Load all state components independently
        loadProgressData(idEs, language)
        // Both loaders run concurrently. The first emission from either one clears isLoading.
        loadMetrics(idEs)
    }

    /**
     * Allows UI to manually request a refresh.
     */
    fun refresh() {
        analyticsTracker.track(AppAnalyticsEvent.FeatureUsed(
            feature = AnalyticsFeature.Progress,
            source = AnalyticsSource.StudyProgress
        ))

        loadData()
    }


    // ---------------------------------------------------------
    // Individual Data Loaders
    // ---------------------------------------------------------

    private var progressJob: Job? = null
    private var metricsJob: Job? = null

    /**
     * Loads all lesson progress records for this student.
     */
    fun loadProgressData(idEs: Long, language: String) {
        // The collector is tied to viewModelScope and is cancelled when the ViewModel is cleared,
        // or when a later load starts.
        val previous = progressJob
        progressJob = viewModelScope.launch {
            previous?.cancelAndJoin()
            // Clearing error here means a retry does not keep showing the previous failure.
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)

            // Errors thrown by the flow during collection land in the catch, which ends the
            // collection for this launch.
            try {
                // Collect updates through the UseCase
                getLessonProgressUseCase(idEs, language).collect { progress ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        isRefreshing = false,
                        lessonProgressList = progress
                    )
                }
            } catch (e: Exception) {
                // The last received lessonProgressList is kept, so the screen can show stale data
                // together with the error.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = e.message ?: "Error loading progress"
                )
            }
        }
    }

    /**
     * Loads study metrics such as:
     * - Current streak
     * - Total studied days
     */
    fun loadMetrics(idEs: Long) {
        val previous = metricsJob
        metricsJob = viewModelScope.launch {
            previous?.cancelAndJoin()
            try {
                // Metrics are not cleared before loading, so the previous values remain until a
                // new emission arrives.
                getStudyMetricsUseCase(idEs).collect { metrics ->
                    _uiState.value = _uiState.value.copy(isLoading = false, studyMetrics = metrics)
                    // Track learning milestones
                    analyticsTracker.track(AppAnalyticsEvent.StreakViewed(metrics.currentStreak))
                    // Both events fire on every metrics emission, not only the first.
                    analyticsTracker.track(AppAnalyticsEvent.StudiedDaysViewed(metrics.totalDaysStudied))
                }
            } catch (e: Exception) {
                // A metrics failure is only logged. It sets no error and does not change
                // isLoading.
                Timber.e(e, "\u274c Error loading metrics")
            }
        }
    }


    // ---------------------------------------------------------
    // UI Interaction Methods
    // ---------------------------------------------------------

    /**
     * Triggered when the student selects a lesson in the UI.
     */
    fun onLessonSelected(lesson: LessonProgressModel) {
        // Selecting a lesson only records analytics and leaves uiState unchanged.
        analyticsTracker.track(AppAnalyticsEvent.CompletionStatusChecked(
            lessonNumber = lesson.lessonNumber,
            source = AnalyticsSource.StudyProgress
        ))
    }
}
