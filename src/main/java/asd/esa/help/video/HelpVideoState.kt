/*
 * Defines the states the help video screen can be in (a video list, loading, or a server error)
 * and a click action that carries a video URL.
 */
package asd.esa.help.video

import asd.esa.help.model.HelpVideo

sealed class HelpVideoState {
    data class ShowHelpVideoList(var helpList: List<HelpVideo>) : HelpVideoState()
    data class Loading(val show: Boolean) : HelpVideoState()
    object ErrorServer : HelpVideoState()

    sealed class UiAction {
        data class OnVideoClick(val url: String) : UiAction()
    }
}
