/*
 * Exposes the study metrics for one id and a loading flag as read-only state flows, filled by
 * collecting the use case's flow in viewModelScope. Each load call replaces the previous
 * collection, so only the latest id's metrics keep arriving.
 */
package asd.esa.presentation.ui.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import asd.esa.domain.model.StudyMetricsModel
import asd.esa.domain.usecase.GetStudyMetricsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

@HiltViewModel
class StudyMetricsViewModel @Inject constructor(
    private val getStudyMetricsUseCase: GetStudyMetricsUseCase
) : ViewModel() {

    private val _studyMetrics = MutableStateFlow<StudyMetricsModel?>(null)
    val studyMetrics: StateFlow<StudyMetricsModel?> = _studyMetrics.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Holds the collection started by the latest load call, so that the next call can cancel it.
     */
    private var loadJob: Job? = null

    fun loadStudyMetrics(idEs: Long) {
        val previous = loadJob
        loadJob = viewModelScope.launch {
            // Waiting for the old job to finish lets its finally block clear isLoading before this
            // run sets it, so the flag ends up true rather than false.
            previous?.cancelAndJoin()
            _isLoading.value = true
            try {
                getStudyMetricsUseCase(idEs).collect { metrics ->
                    _studyMetrics.value = metrics
                }
            } catch (e: Exception) {
                // En caso de error, se muestran métricas vacías
                _studyMetrics.value = StudyMetricsModel()
            } finally {
                _isLoading.value = false
            }
        }
    }
}
