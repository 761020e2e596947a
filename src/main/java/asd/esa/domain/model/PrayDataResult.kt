/*
 * Pairs PrayDto items with flags for network connection and local data availability.
 */
package asd.esa.domain.model

import asd.esa.data.remote.dto.PrayDto

data class PrayDataResult(
    val prays: List<PrayDto>,
    val hasNetworkConnection: Boolean,
    val hasLocalData: Boolean
)
