package asd.esa.domain.analytics

/**
 * Typed values for analytics event parameters.
 *
 * Usage:
 *   val params = buildMap<String, AnalyticsValue> {
 *       put("is_bookmarked", AnalyticsValue.BooleanFlag(isBookmarked))
 *       put("audio_progress", AnalyticsValue.Decimal(1.0))
 *   }
 */
sealed interface AnalyticsValue {
    /** A string parameter. */
    data class Text(val value: String) : AnalyticsValue

    /** A long integer parameter. */
    data class Integer(val value: Long) : AnalyticsValue

    /** A floating-point parameter. */
    data class Decimal(val value: Double) : AnalyticsValue

    /** A boolean flag. */
    data class BooleanFlag(val value: Boolean) : AnalyticsValue
}
