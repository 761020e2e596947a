/*
 * Holds one immutable snapshot of the song screen: all loaded songs, the filtered subset shown,
 * filter inputs, playback progress, connectivity and error. The getters below recompute their
 * flags on each read.
 */
package asd.esa.presentation.ui.song

import asd.esa.domain.model.Song

data class SongUiState(
    val isLoading: Boolean = false,
    val songs: List<Song> = emptyList(),
    val filteredSongs: List<Song> = emptyList(),
    val selectedLanguage: String = "es",
    val searchQuery: String = "",
    val favoriteFilter: Boolean = false,
    val isPlaying: Boolean = false,
    val currentPlayingSong: Song? = null,
    val playbackPosition: Long = 0L,
    val playbackDuration: Long = 0L,
    val hasInternetConnection: Boolean = true,
    val showNoDataModal: Boolean = false,
    /** Ids of the songs marked favourite in the selected language (kept in the database). */
    val favoriteSongIds: Set<Int> = emptySet(),
    val error: String? = null
) {
    val hasError: Boolean get() = error != null
    /**
     * Checks the full list, not filteredSongs, so a search with no matches leaves it false.
     */
    val isEmpty: Boolean get() = songs.isEmpty()
    val hasFilteredResults: Boolean get() = filteredSongs.isNotEmpty()
}
