/*
 * Holds one immutable snapshot of the profile screen; the defaults give a usable first state with
 * no menu, no error and no featured items.
 */
package asd.esa.presentation.ui.profile.effect

import asd.esa.domain.model.Menu
import asd.esa.domain.model.MenuItem

import kotlin.collections.emptyList

data class ProfileUiState(
    val isLoading: Boolean = false,
    val language: String = "es",
    val currentQuarterId: Long = 0L,
    val showStudyMetrics: Boolean = true,
    val menu: Menu? = null,
    val menuError: String? = null,
    val featuredItems: List<MenuItem> = emptyList(),
    val hasInternetConnection: Boolean = true
)
