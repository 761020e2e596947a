package asd.esa.lesson.event

import asd.esa.pray.model.Pray

/**
 * Pray event outcome: either an updated list of prays or an error.
 */
sealed class PrayStatus {
    data class Update(val prays: List<Pray>) : PrayStatus()
    object Error : PrayStatus()
}
