/*
 * Sealed set of radio playback events, so a when expression over RadioStatus must cover each case.
 */
package asd.esa.song.service.event

import asd.esa.song.room.SongModelEntity

sealed class RadioStatus {
    data class Play(val stationDataEntity: SongModelEntity) : RadioStatus()
    data class UpdateTitle(val title: String) : RadioStatus()
    /**
     * Stop is the only case whose station entity may be null.
     */
    data class Stop(val stationDataEntity: SongModelEntity?) : RadioStatus()
    data class StopAllPlay(val stationDataEntity: SongModelEntity) : RadioStatus()
    object Error : RadioStatus()
}
