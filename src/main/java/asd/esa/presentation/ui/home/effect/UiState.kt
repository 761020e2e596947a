/*
 * Immutable screen state: a loading flag, modal toggles, the lesson list, quarter text and image,
 * an id, config and view options. Defaults describe an empty starting state.
 */
package asd.esa.presentation.ui.home.effect

import asd.esa.data.local.entity.ConfigAppWithLessons
import asd.esa.data.local.entity.ConfigLessonEntity

data class UiState(
    val isLoading: Boolean = false,
    val language: String = "es",
    val showEntryModal: Boolean = false,
    val showNoDataModal: Boolean = false,
    val showQuarterChange: Boolean = false,
    val showUpdateLesson: Boolean = false,
    val lessonInfoList: List<ConfigLessonEntity> = emptyList(),
    val quarterTitle: String = "",
    val quarterDate: String = "",
    val quarterImg: String? = null,
    val idEs: Long = 0,
    val configFlow: ConfigAppWithLessons? = null,
    val hasInternetConnection: Boolean = true,
    val isGridView: Boolean = false
)
