/*
 * Immutable value pairing total and studied day counts with a percentage.
 */
package asd.esa.domain.usecase

data class QuarterProgress(
    val totalDays: Int,
    val studiedDays: Int,
    val progressPercentage: Float
)
