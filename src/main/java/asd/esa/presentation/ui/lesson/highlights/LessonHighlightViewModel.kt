/*
 * Holds the highlights of one lesson day in memory for a screen, reading and writing them through
 * the highlights DAO on an injected IO dispatcher. Loading fills one shared list, and two eagerly
 * shared StateFlows split it by typeId into lesson and EGW highlights. Saving inserts a row,
 * appends it locally, then forces a fresh load. Cleanup checks the loaded rows against a text
 * length and the current parameters and deletes failures one by one, so it only does work after a
 * load has filled the list.
 */
package asd.esa.presentation.ui.lesson.highlights

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.data.local.dao.HighlightedTextDao
import asd.esa.data.local.entity.HighlightedTextEntity
import asd.esa.presentation.util.IoDispatcher
import asd.esa.presentation.util.enum_.HighlightType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt supplies the DAO and the dispatcher; every DAO call is launched in viewModelScope on that
 * dispatcher, so pending work ends when the view model is cleared.
 */
@HiltViewModel
class LessonHighlightViewModel @Inject constructor(
    private val highlightedTextDao: HighlightedTextDao,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Set true at the start of each load job and false in its finally block, so it also drops back
     * on error or cancellation.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Key made of the four load parameters joined by dashes, for example 12, 3, 4 and 7 give
     * "12-3-4-7"; saveHighlight sets it to null to force the next load.
     */
    private var lastLoadParams: String? = null

    /**
     * Handle of the latest load, cancelled before each new load is launched.
     */
    private var loadJob: Job? = null

    // Single source of truth
    private val _allHighlights = MutableStateFlow<List<HighlightedTextEntity>>(emptyList())

    // Derived StateFlows for different highlight types
    val lessonHighlights: StateFlow<List<HighlightedTextEntity>> =
        _allHighlights.map { highlights ->
            highlights.filter { it.typeId == HighlightType.LESSON.value }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList<HighlightedTextEntity>()
        )

    /**
     * Eagerly sharing keeps both derived lists current from creation, even with no collectors;
     * each starts empty.
     */
    val egwHighlights: StateFlow<List<HighlightedTextEntity>> =
        _allHighlights.map { highlights ->
            highlights.filter { it.typeId == HighlightType.EGW.value }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList<HighlightedTextEntity>()
        )

    /**
     * Queries by lesson day, idEs and lesson number, then keeps rows whose versionCode does not
     * exceed the given one.
     */
    fun loadAllHighlights(
        lessonDayId: Long,
        idEs: Long,
        lessonNumber: Int,
        versionCode: Int
    ) {
        // Early return for invalid parameters
        if (lessonDayId == 0L || lessonNumber == 0) {
            // Only a zero lessonDayId or lessonNumber is rejected; a zero idEs or versionCode
            // still loads.
            Timber.w("⚠️ Invalid parameters: lessonDayId=$lessonDayId, lessonNumber=$lessonNumber - SKIPPING")
            return
        }

        // Prevent unnecessary reloads
        val loadParams = "$lessonDayId-$idEs-$lessonNumber-$versionCode"
        // A skip needs both a matching key and a non-empty list, so a lesson day with no
        // highlights is queried again on every call.
        if (lastLoadParams == loadParams && _allHighlights.value.isNotEmpty()) {
            Timber.d("🔄 Same parameters and data exists, skipping load: $loadParams")
            return
        }
        // The key is recorded before the query runs, not after it succeeds.
        lastLoadParams = loadParams

        loadJob?.cancel()
        loadJob = viewModelScope.launch(ioDispatcher) {
            _isLoading.value = true
            try {
                Timber.d("🔄 Loading highlights for lessonDayId=$lessonDayId, lessonNumber=$lessonNumber")

                // The version filter is applied in memory: with versionCode 5, rows at 3 and 5
                // stay and a row at 6 is dropped.
                val highlights = highlightedTextDao.getAllHighlightsByLessonDay(
                    lessonDayId,
                    idEs,
                    lessonNumber
                )

                // Keep only highlights up to the given version
                val filtered = highlights
                    .filter { highlight ->
                        highlight.versionCode <= versionCode
                    }

                Timber.d("🔄 Raw highlights loaded: ${filtered.size}")
                filtered.forEach { highlight ->
                    Timber.d("  - ID: ${highlight.id}, typeId: ${highlight.typeId}, start: ${highlight.startIndex}-${highlight.endIndex}")
                }

                // Update state
                _allHighlights.value = filtered
                Timber.d("✅ Loaded ${filtered.size} highlights total")

            } catch (e: Exception) {
                // On failure the list keeps whatever it held before this load.
                Timber.e(e, "❌ Error loading highlights")
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Inserts on the IO dispatcher; the result reaches observers through the shared list, not
     * through a return value.
     */
    fun saveHighlight(highlight: HighlightedTextEntity) {
        viewModelScope.launch(ioDispatcher) {
            try {
                Timber.d("🎨 Saving highlight: start=${highlight.startIndex}, end=${highlight.endIndex}, typeId=${highlight.typeId}")

                // The value returned by insertHighlight becomes the id of the copy added to local
                // state.
                val id = highlightedTextDao.insertHighlight(highlight)
                Timber.d("✅ Highlight saved with ID: $id")

                // Update local state optimistically
                val currentHighlights = _allHighlights.value.toMutableList()
                // The new row shows up in the matching derived list right away, before the reload
                // replaces the list.
                currentHighlights.add(highlight.copy(id = id))
                _allHighlights.value = currentHighlights

                // Reload to get correct state
                lastLoadParams = null // Force reload
                // The reload uses the saved row's own lessonId, idEs, lessonNumber and
                // versionCode, and cancels any load already running.
                loadAllHighlights(
                    highlight.lessonId,
                    highlight.idEs,
                    highlight.lessonNumber,
                    highlight.versionCode
                )

            } catch (e: Exception) {
                Timber.e(e, "❌ Error saving highlight")
            }
        }
    }

    /**
     * Removes the row by id only and never touches the in-memory list; cleanupInvalidHighlights
     * updates that list itself.
     */
    private fun deleteHighlight(highlight: HighlightedTextEntity) {
        viewModelScope.launch(ioDispatcher) {
            try {
                Timber.d("🗑️ Deleting highlight ID: ${highlight.id}")
                highlightedTextDao.deleteHighlight(highlight.id)
                Timber.d("✅ Highlight deleted")
            } catch (e: Exception) {
                Timber.e(e, "❌ Error deleting highlight")
            }
        }
    }

    /**
     * Validates loaded rows against the shown text length and the current lesson parameters,
     * deleting those that fail.
     */
    fun cleanupInvalidHighlights(
        textLength: Int,
        lessonDayId: Long,
        idEs: Long,
        lessonNumber: Int,
        versionCode: Int
    ) {
        viewModelScope.launch(ioDispatcher) {
            try {
                // Called before any load has filled the list, cleanup does nothing.
                if (_allHighlights.value.isEmpty()) {
                    Timber.d("🧹 No highlights loaded yet, skipping cleanup")
                    return@launch
                }

                Timber.d("🧹 Validating highlights for lesson day: $lessonDayId, textLength: $textLength")

                // Offsets are kept when 0 <= start < end <= textLength (EGW ends are not checked
                // against textLength); with textLength 100, 0-100
                // stays while 5-5 and 90-101 go. Rows for another lesson day, idEs, lesson number
                // or a higher version are dropped too.
                val validHighlights = _allHighlights.value.filter { highlight ->
                    val isValid = highlight.lessonId == lessonDayId &&
                            highlight.idEs == idEs &&
                            highlight.lessonNumber == lessonNumber &&
                            highlight.versionCode <= versionCode &&
                            highlight.startIndex >= 0 &&
                            (highlight.typeId == HighlightType.EGW.value || highlight.endIndex <= textLength) &&
                            highlight.startIndex < highlight.endIndex

                    // Prints each check separately so the failing condition can be read from the
                    // log.
                    if (!isValid) {
                        Timber.d("❌ Invalid highlight ID=${highlight.id}:")
                        Timber.d("  - lessonId: ${highlight.lessonId} vs $lessonDayId = ${highlight.lessonId == lessonDayId}")
                        Timber.d("  - idEs: ${highlight.idEs} vs $idEs = ${highlight.idEs == idEs}")
                        Timber.d("  - lessonNumber: ${highlight.lessonNumber} vs $lessonNumber = ${highlight.lessonNumber == lessonNumber}")
                        Timber.d("  - versionCode: ${highlight.versionCode} vs $versionCode = ${highlight.versionCode <= versionCode}")
                        Timber.d("  - indices: ${highlight.startIndex}-${highlight.endIndex} vs 0-$textLength")
                    }

                    isValid
                }

                // Only rows of this lesson day, idEs and lesson number are candidates; removing
                // every element equal to one in the valid set leaves only the failing rows.
                val toDelete = _allHighlights.value.filter {
                    it.lessonId == lessonDayId && it.idEs == idEs && it.lessonNumber == lessonNumber
                } - validHighlights.toSet()

                // The list is replaced only when something is deleted; each delete runs in its own
                // coroutine, so local state changes before the DAO deletes finish.
                if (toDelete.isNotEmpty()) {
                    Timber.d("🗑️ Removing ${toDelete.size} invalid highlights")
                    toDelete.forEach { deleteHighlight(it) }

                    // Update local state
                    _allHighlights.value = validHighlights
                }

                // The count covers rows that passed every check, not the rows still stored in the
                // database.
                Timber.d("✅ Validation/Cleanup completed. ${validHighlights.size} valid highlights remaining")

            } catch (e: Exception) {
                Timber.e(e, "❌ Error cleaning up highlights")
            }
        }
    }
}
