package asd.esa.help.video

import asd.esa.help.model.HelpVideo

sealed class HelpVideoState {
    /**
     * Entries in the list may be null, so whatever renders it must handle null items.
     */
    data class ShowHelpVideoList(var helpList: List<HelpVideo?>) : HelpVideoState()
    data class Loading(val show: Boolean) : HelpVideoState()
    object ErrorServer : HelpVideoState()

    sealed class UiAction {
        data class OnVideoClick(val url: String) : UiAction()
    }
}
