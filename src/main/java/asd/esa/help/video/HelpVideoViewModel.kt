/*
 * Loads help videos from the repository on the IO dispatcher and publishes each outcome as a
 * HelpVideoState through LiveData. A call to fetchHelpVideos first emits Loading(true), then
 * either the video list or ErrorServer, which it emits when the response or its body is null.
 */
package asd.esa.help.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import asd.esa.help.HelpRepository
import asd.esa.help.model.HelpVideo

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import retrofit2.Response

class HelpVideoViewModel @Inject constructor(private val repository: HelpRepository) : ViewModel() {

    private val _state = MutableLiveData<HelpVideoState>()
    val state: LiveData<HelpVideoState> = _state

    /**
     * Launching on Main lets the IO coroutine update the state, because a LiveData value must be
     * assigned on the main thread.
     */
    private fun updateState(newState: HelpVideoState): Job = viewModelScope.launch(Dispatchers.Main) {
        _state.value = newState
    }

    fun fetchHelpVideos() {
        updateState(HelpVideoState.Loading(true))

        viewModelScope.launch(Dispatchers.IO) {
            val response: Response<List<HelpVideo>>? = repository.fetchHelpVideos()

            if (response != null && response.body() != null &&
                updateState(HelpVideoState.ShowHelpVideoList(response.body()!!)) != null
            ) {

            } else {
                updateState(HelpVideoState.ErrorServer)
            }
        }
    }
}
