/*
 * Loads prays from a remote repository or from local storage and publishes each outcome as a
 * ScreenState through one LiveData. Each public method except addNewPray first emits Loading, then
 * does repository work in an IO coroutine and ends with a Render or ErrorServer state. A fetched
 * list is handed out in full through SaveToLocal, while the prays field keeps a random subset of
 * at most seven. Counter updates go to the server first and change local storage only after the
 * server reports success.
 */
package asd.esa.pray

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import asd.esa.base.ScreenState
import asd.esa.pray.model.Pray

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class PrayViewModel @Inject constructor(private val repository: PrayRepository) : ViewModel() {

    private val _state = MutableLiveData<ScreenState<PrayState>>()
    val state: LiveData<ScreenState<PrayState>> get() = _state

    /**
     * Replaced on each non-empty fetch with the random subset from getOnlySeven, not with the full
     * list.
     */
    var prays: MutableList<Pray> = mutableListOf()

    /**
     * Posts on Main because LiveData.value may only be set on the main thread, while the callers
     * run on IO.
     */
    private fun updateState(newState: ScreenState<PrayState>) = viewModelScope.launch(Dispatchers.Main) {
        _state.value = newState
    }

    fun fetchPrays(language: String) {
        updateState(ScreenState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            // A null response, a null body or null data each end in ErrorServer; an empty list
            // renders Empty instead.
            repository.fetchPrays(language)?.let { response ->
                response.body()?.data?.let { prayList ->
                    val action = if (prayList.isNotEmpty()) {
                        prays.clear()
                        prays.addAll(getOnlySeven(prayList))
                        // The full fetched list, not the subset, is handed to the view for saving.
                        updateState(ScreenState.Render(PrayState.SaveToLocal(prayList)))
                    } else updateState(ScreenState.Render(PrayState.Empty))

                    action ?: updateState(ScreenState.ErrorServer)
                } ?: updateState(ScreenState.ErrorServer)
            } ?: updateState(ScreenState.ErrorServer)
        }
    }

    // Picks distinct random prays: seven, or one less than the list size for short lists
    private fun getOnlySeven(prayList: List<Pray>): MutableList<Pray> {
        // For example, 10 prays give 7 picks and 5 prays give 4; a single pray still gives 1,
        // because the do-while body runs once before the check.
        val number = if(prayList.size <= SEVEN) {
            prayList.size - ONE
        } else SEVEN
        val sevenList = mutableSetOf<Pray>()
        try {
            do {
                // Adding to a set drops picks equal to ones already held, so the loop keeps
                // drawing until enough distinct prays are collected.
                sevenList.add(prayList.random())
            }while (sevenList.size < number)
        } catch (error: Exception) {
            Timber.tag("GetOnlySeven").i("List: " + prayList.size)
            Timber.e(error)
        }

        return sevenList.toMutableList()
    }

    fun insertPrays(prays: List<Pray>) {
        updateState(ScreenState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Any exception from the insert is reported as ErrorServer, the same state used
                // for remote failures.
                repository.insert(prays)
                updateState(ScreenState.Render(PrayState.DataSaved))
            } catch (error: Exception) {
                updateState(ScreenState.ErrorServer)
            }
        }
    }

    fun getLocalPray(language: String) {
        updateState(ScreenState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            // A null local list and an empty one both render FetchInfo, which signals that the
            // data must come from the server.
            repository.getLocalPrayList(language)?.let {list ->
                if(list.isNotEmpty()) {
                    updateState(ScreenState.Render(PrayState.ShowPray(list.toMutableList())))
                } else updateState(ScreenState.Render(PrayState.FetchInfo))
            } ?: updateState(ScreenState.Render(PrayState.FetchInfo))
        }
    }

    fun updatePrayCounter(pray: Pray) {
        updateState(ScreenState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            // For example, prayedForIt 4 sends 5, and on success that same value is stored locally
            // in a copy of the pray.
            val prayCounter = pray.prayedForIt + ONE
            repository.updateCounter(pray.id, prayCounter)?.let { response ->
                response.body()?.let {
                    if(it.success){
                        repository.insert(pray.copy(prayedForIt = prayCounter))
                        // Rendered only when the server accepted the update.
                        updateState(ScreenState.Render(PrayState.UpdateSuccess))
                    } else updateState(ScreenState.ErrorServer)
                } ?: updateState(ScreenState.ErrorServer)
            } ?: updateState(ScreenState.ErrorServer)
        }
    }

    /**
     * Unlike updatePrayCounter, the caller passes the final counter value, and the local row is
     * updated by id instead of the whole pray being reinserted.
     */
    fun updatePrayCounterById(prayId: Int, counter: Int) {
        updateState(ScreenState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateCounter(prayId, counter)?.let { response ->
                response.body()?.let {
                    if(it.success){
                        repository.updatePrayCounter(prayId, counter)
                        updateState(ScreenState.Render(PrayState.UpdateSuccess))
                    } else updateState(ScreenState.ErrorServer)
                } ?: updateState(ScreenState.ErrorServer)
            } ?: updateState(ScreenState.ErrorServer)
        }
    }

    fun addNewPray(pray: Pray) {
        viewModelScope.launch(Dispatchers.IO) {
            // No Loading state is emitted here; a null response and an HTTP response that is not
            // successful both render SaveError.
            repository.addNewPray(pray)?.takeIf { it.isSuccessful }?.let {
                updateState(ScreenState.Render(PrayState.DataSaved))
            } ?: updateState(ScreenState.Render(PrayState.SaveError))
        }
    }

    companion object{
        private const val SEVEN = 7
        private const val ONE = 1
    }
}
