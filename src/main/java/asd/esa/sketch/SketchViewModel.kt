/*
 * Loads sketches through the repository and publishes loading, rendered-list or server-error
 * states as LiveData for a screen to observe.
 */
package asd.esa.sketch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.base.ScreenState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SketchViewModel @Inject constructor(
    private val repository: SketchRepository,

    ) : ViewModel() {

    private val _state = MutableLiveData<ScreenState<SketchState>>()
    val state: LiveData<ScreenState<SketchState>> = _state

    /**
     * Launches on the main dispatcher so that LiveData.value, which must be set on the main
     * thread, can be updated from the IO coroutine.
     */
    private fun updateState(newState: ScreenState<SketchState>): Job =
        viewModelScope.launch(Dispatchers.Main) {
            _state.value = newState
        }

    fun fetchSketchList() {
        updateState(ScreenState.Loading)

        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.getSketchs()
            // A null response (no client or a failed request) and a null body both fall through to
            // ErrorServer.
            response?.body()?.let { model ->
                updateState(
                    ScreenState.Render(
                        SketchState.ShowSketchList(
                            model.sketchList
                        )
                    )
                )
            } ?: updateState(ScreenState.ErrorServer)
        }
    }
}
