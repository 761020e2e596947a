/*
 * Immutable lesson UI state whose defaults mean not loading, no lesson and no error.
 */
package asd.esa.presentation.ui.lesson.effect

import asd.esa.data.local.entity.EgwLessonWithDays

data class EgwLessonUiState(
    val isLoading: Boolean = false,
    val lesson: EgwLessonWithDays? = null,
    val error: String? = null
)
