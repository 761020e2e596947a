/*
 * Loads the devotional config entries for one language from the repository on the IO dispatcher
 * and publishes them to observers as a RenderList state through LiveData.
 */
package asd.esa.meditations.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import asd.esa.config.ConfigRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DailyOptionViewModel @Inject constructor(private val repository: ConfigRepository) : ViewModel() {

    private val _state = MutableLiveData<DailyOptionState>()

    val state: LiveData<DailyOptionState>
        get() = _state

    /**
     * Switches to the main dispatcher because LiveData.value may only be set on the main thread.
     */
    private fun updateState(newState: DailyOptionState) = viewModelScope.launch(Dispatchers.Main) {
        _state.value = newState
    }

    fun getDbDailyOptions(language: String) {
        // Each call starts its own coroutine, so overlapping calls publish in whatever order they
        // finish.
        viewModelScope.launch(Dispatchers.IO) {
            val list = repository.getLocalDevotionalByLanguage(language)
            updateState(DailyOptionState.RenderList(list))
        }
    }
}
