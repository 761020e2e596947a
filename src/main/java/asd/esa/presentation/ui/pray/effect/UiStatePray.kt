/*
 * Immutable prayer-screen state; defaults are Spanish, not loading, online, no modals open and
 * empty lists, with filtered prayers kept apart from the full list.
 */
package asd.esa.presentation.ui.pray.effect

import asd.esa.data.remote.dto.PrayDto

data class UiStatePray(
    val language: String = "es",
    val isLoading: Boolean = false,
    val showEntryModal: Boolean = false,
    val showAddPrayBottomSheet: Boolean = false,
    val isAddingPray: Boolean = false,
    val prays: List<PrayDto> = emptyList(),
    val hasNetworkConnection: Boolean = true,
    val filteredPrays: List<PrayDto> = emptyList(),
    val hasLocalData: Boolean = true
)
