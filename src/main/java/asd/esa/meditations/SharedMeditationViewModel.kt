/*
 * Loads meditation lists from the repository and publishes the outcome as ScreenState values
 * through LiveData. Each public entry point first posts Loading, then works on the IO dispatcher
 * and posts Render or ErrorServer. For a local collection, each meditation gets a date, counting
 * back one day per item from today, using the shared initDate, dayMinus and calendar fields that
 * filterDates resets on every run.
 */
package asd.esa.meditations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.base.ScreenState
import asd.esa.meditations.room.entity.MeditationCollectionEntity
import asd.esa.meditations.room.entity.MeditationEntity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SharedMeditationViewModel @Inject constructor(
    private val repository: MeditationRepository
) : ViewModel() {

    private val _state = MutableLiveData<ScreenState<SharedMeditationState?>>()
    val state: LiveData<ScreenState<SharedMeditationState?>> = _state
    /**
     * Counter state read by getDateCounter; filterDates resets all three before stamping a
     * collection.
     */
    private var initDate: Date = Date()
    private var dayMinus = 0
    private var calendar: Calendar = Calendar.getInstance()

    private fun updateState(
        newState: ScreenState<SharedMeditationState>
    ) = viewModelScope.launch(Dispatchers.Main) {
        _state.value = newState
    }

    fun getMeditationByCategory(category: String) {
        updateState(ScreenState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            // A null repository result is reported as ErrorServer and ends this coroutine before
            // the body is read.
            val response = repository.getMeditationCategory(category) ?: run {
                updateState(ScreenState.ErrorServer)
                return@launch
            }

            // A null body is also treated as a server error; a present body is copied into a
            // mutable list.
            response.body()?.toMutableList()?.let {
                updateState(
                    ScreenState.Render(
                        SharedMeditationState.SaveMeditationList(
                            it
                        )
                    )
                )
            } ?: run {
                updateState(ScreenState.ErrorServer)
            }

        }
    }

    fun insert(mReload: Boolean, collection: MeditationCollectionEntity) {
        updateState(ScreenState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.insert(collection)
            } catch (e: Exception) {
                updateState(ScreenState.ErrorServer)
                return@launch
            }

            try {
                // The mReload flag only picks which success state is rendered: DataSaved when
                // true, SaveInfo when false.
                if (mReload) {
                    updateState(
                        ScreenState.Render(
                            SharedMeditationState.DataSaved
                        )
                    )
                } else {
                    updateState(
                        ScreenState.Render(
                            SharedMeditationState.SaveInfo
                        )
                    )
                }
            } catch (e: Exception) {
                updateState(ScreenState.ErrorServer)
                return@launch
            }
        }
    }

    fun getLocalMeditation(id: String) {
        updateState(ScreenState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            repository.getLocalMeditationList(id)?.let {
                validateMeditations(it)
            }
                ?: run {
                    // A missing local collection renders SaveInfo rather than an error.
                    updateState(ScreenState.Render(SharedMeditationState.SaveInfo))
                }
        }
    }

    private fun validateMeditations(response: MeditationCollectionEntity) {
        try {
            filterDates(response)
        } catch (e: Exception) {
            updateState(ScreenState.ErrorServer)
        }
    }

    /**
     * Synchronized so two collections loaded at once don't share and interleave the day counter.
     */
    @Synchronized
    private fun filterDates(response: MeditationCollectionEntity) {

        initDate = Date()
        dayMinus = 0
        calendar = Calendar.getInstance()

        // If meditations is null, no dates are set, but the collection is still rendered.
        response.meditations?.forEach { meditation: MeditationEntity ->
            meditation.date = getDateCounter()
        }

        updateState(
            ScreenState.Render(
                SharedMeditationState.ShowCollection(
                    response
                )
            )
        )
    }

    // Each call returns the date one day earlier than the previous call, starting from today.
    private fun getDateCounter(): String {
        val dateFormat = SimpleDateFormat(
            "MM/dd/yyyy",
            Locale.US
        )
        calendar.time = initDate
        // Post-decrement makes the first item today (offset 0), the second yesterday (-1), the
        // third -2, and so on.
        calendar.add(Calendar.DAY_OF_YEAR, dayMinus--)
        val enfServerDate = dateFormat.format(calendar.time)
        // The formatted date is parsed and formatted again, which gives back the same MM/dd/yyyy
        // text. If parsing yields null, the first formatted string is returned.
        dateFormat.parse(enfServerDate)?.let {
            return dateFormat.format(it)
        } ?: run {
            return enfServerDate
        }
    }
}
