/*
 * Holds the immutable lesson-reader screen state, covering loading and placeholder flags, fetched
 * lesson detail and optional EGW content, the selected day index, note-saving status and reader
 * settings. Two computed properties read the current day from currentIndex, so changing that one
 * index switches both the lesson and the EGW text.
 */
package asd.esa.presentation.ui.lesson.effect

import asd.esa.data.local.entity.EgwLessonWithDays
import asd.esa.data.local.entity.PrayEntity
import asd.esa.data.remote.dto.LessonDetailContentDto
import asd.esa.data.remote.dto.LessonDetailDto
import asd.esa.domain.usecase.LessonProgress

data class UiState(
    val isLoading: Boolean = false,
    val showNoDataModal: Boolean = false,
    val showOfflinePlaceholder: Boolean = false,  // Show offline placeholder card

    val requestedLessonNumber: Int = 0,  // The lesson number requested
    val detail: LessonDetailDto = LessonDetailDto(),
    val egwContent: EgwLessonWithDays? = null,

    val currentIndex: Int = 0,
    val dayName: String = "",
    val isDayStudied: Boolean = false,
    val isHeartChecked: Boolean = false,
    val quarterId: Int = 0,
    val randomPray: PrayEntity? = null,
    val lessonProgress: LessonProgress? = null,  // Reading progress

    // Notes
    val showQuickAddNote: Boolean = false,  // Trigger quick-add dialog
    val notesNavigationRoute: String = "",  // Route for notes navigation

    val isNoteSaving: Boolean = false,
    val noteOperationSuccess: Boolean = false,
    val noteErrorMessage: String? = null,

    // Reader settings
    val showFontAdjustment: Boolean = false,
    val fontSize: Float = 18f,
    val fontFamily: String = "default",
    val themeMode: String = "system"
) {
    /**
     * Returns an empty default instead of throwing when the index is past the end, e.g. with 7
     * lessons, index 7 gives LessonDetailContentDto().
     */
    val currentLesson: LessonDetailContentDto
        get() = if (detail.lessons.isNotEmpty() && currentIndex < detail.lessons.size) {
            detail.lessons[currentIndex]
        } else {
            LessonDetailContentDto()
        }

    /**
     * Null when EGW content is absent or has no day at currentIndex, since getOrNull does not
     * throw on a missing index.
     */
    val currentEgwDay: String?
        get() = egwContent?.egwLessonDays?.getOrNull(currentIndex)?.content
}
