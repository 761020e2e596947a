/*
 * Outcomes a song request can render: a list of songs, or EmptyList when there is nothing to show.
 */
package asd.esa.song

import asd.esa.song.room.SongModelEntity

sealed class SongState {
    class ShowSongList(var songList: List<SongModelEntity>) : SongState()
    object EmptyList : SongState()
}
