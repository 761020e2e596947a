/*
 * Loads the verse list and publishes each stage as a ScreenState through LiveData. It sends
 * Loading first, then Render with the list, or ErrorServer when the request threw or Retrofit
 * returned no body, as happens for a non-2xx response.
 */
package asd.esa.verses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.base.ScreenState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VerseViewModel @Inject constructor(
    private val repository: VerseRepository
) : ViewModel() {

    private val _state = MutableLiveData<ScreenState<VerseState>>()
    val state: LiveData<ScreenState<VerseState>> = _state

    /**
     * Each state change is posted on the main dispatcher because LiveData.value may only be set on
     * the main thread, while the fetch runs on IO.
     */
    private fun updateState(newState: ScreenState<VerseState>): Job = viewModelScope.launch(Dispatchers.Main) {
        _state.value = newState
    }

    fun fetchVerseList() {
        updateState(ScreenState.Loading)

        viewModelScope.launch(Dispatchers.IO) {
            val verseList = repository.fetchVerses()?.body()
            if (verseList != null) {
                updateState(ScreenState.Render(VerseState.LoadVerseList(verseList)))
            } else {
                updateState(ScreenState.ErrorServer)
            }
        }
    }
}
