/*
 * Lists the actions the audio screen can send; every event is a singleton except SeekTo, which
 * carries a target position.
 */
package asd.esa.presentation.ui.audio

// UI Events
sealed class AudioEvent {
    data object PlayPause : AudioEvent()
    data object Stop : AudioEvent()
    data object Rewind : AudioEvent()
    data object Forward : AudioEvent()
    data object Download : AudioEvent()
    data object Share : AudioEvent()
    data object Retry : AudioEvent()
    data object ShowHelp : AudioEvent()
    data class SeekTo(val position: Int) : AudioEvent()
}
