/*
 * Loads song lists for a language, either straight from the server through the repository or from
 * the local cache with a server fallback, and publishes Loading, Render or error screen states
 * through LiveData. Repository work runs on the IO dispatcher, while every state change goes
 * through updateState on the main dispatcher. It also keeps the selected and playing songs in
 * memory for the screen.
 */
package asd.esa.song

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asd.esa.base.ScreenState
import asd.esa.song.room.SongModelEntity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SongViewModel @Inject constructor(private val repository: SongRepository) : ViewModel() {

    private val _state = MutableLiveData<ScreenState<SongState>>()
    val state: LiveData<ScreenState<SongState>> = _state

    /**
     * Both songs start as null and live only as long as this ViewModel, so the getters can return
     * null until the matching setter has run.
     */
    private var selectedSong: SongModelEntity? = null
    private var playingSong: SongModelEntity? = null

    /**
     * LiveData.value may only be set on the main thread, so states produced inside IO coroutines
     * are handed over by launching on Dispatchers.Main.
     */
    private fun updateState(newState: ScreenState<SongState>): Job = viewModelScope.launch(Dispatchers.Main) {
        _state.value = newState
    }

    fun getSelectedSong(): SongModelEntity? = selectedSong

    fun setSelectedSong(song: SongModelEntity) {
        selectedSong = song
    }

    fun getPlayingSong(): SongModelEntity? = playingSong

    fun setPlayingSong(song: SongModelEntity) {
        playingSong = song
    }

    fun fetchSongList(language: String) {
        updateState(ScreenState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.fetchSongs(language)
            // A null response and a null body both end as ErrorServer; a received list is saved
            // locally before it is shown.
            if (response == null) {
                updateState(ScreenState.ErrorServer)
                return@launch
            }
            val songList = response.body()
            if (songList == null) {
                updateState(ScreenState.ErrorServer)
                return@launch
            }
            repository.saveSongs(songList)
            updateState(ScreenState.Render(SongState.ShowSongList(songList))) ?: updateState(ScreenState.ErrorServer)
        }
    }

    fun getLocalList(language: String) {
        updateState(ScreenState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            val localList = repository.getLocalSongsByLanguage(language)
            // A non-empty cache is shown as is, and no network call is made.
            if (localList.isNotEmpty()) {
                val list = localList.toMutableList()
                updateState(ScreenState.Render(SongState.ShowSongList(list)))
            }
            else {
                // Nothing cached locally: fetch from the server, store and show the result
                val response = repository.fetchSongs(language)
                // In this path a failed fetch (null response or null body) shows EmptyList rather
                // than an error state.
                val songList = response?.body()
                if (songList != null) {
                    repository.saveSongs(songList)
                    if (updateState(ScreenState.Render(SongState.ShowSongList(songList))) != null) return@launch
                }
                updateState(ScreenState.Render(SongState.EmptyList))
            }
        }
    }
}
