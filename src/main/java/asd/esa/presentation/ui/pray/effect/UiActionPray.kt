/*
 * Sealed set of user actions on the pray screen, each carrying the input it needs, such as a like
 * counter, form fields or search text.
 */
package asd.esa.presentation.ui.pray.effect

import asd.esa.data.remote.dto.PrayDto

sealed class UiActionPray {
    data object OnPrayClick : UiActionPray()
    data object OnRetryClick : UiActionPray()
    data object OnAddPrayClick : UiActionPray()
    data class OnLikeClick(val prayId: Int, val counter: Int) : UiActionPray()
    data object OnDismissAddPrayBottomSheet : UiActionPray()
    /**
     * Add-pray form fields are passed as plain strings.
     */
    data class OnAddPraySubmit(
        val name: String,
        val motive: String,
        val type: String
    ) : UiActionPray()
    data class OnSearchQueryChanged(val query: String) : UiActionPray()
    data class OnShareClick(val pray: PrayDto) : UiActionPray()
    data object OnBackClick : UiActionPray()
}
