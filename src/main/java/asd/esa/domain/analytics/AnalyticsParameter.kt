/*
 * Builds typed key-value pairs for events. The companion factories wrap a raw value in an
 * AnalyticsValue variant or return null, and analyticsParametersOf drops the nulls, so optional
 * data can be passed inline.
 */
package asd.esa.domain.analytics

data class AnalyticsParameter(
    val key: String,
    val value: AnalyticsValue
) {
    companion object {
        /**
         * Trims first, then rejects empty results: null or "  " gives null, while " abc " gives
         * Text("abc").
         */
        fun text(key: String, value: String?): AnalyticsParameter? {
            return value
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?.let { AnalyticsParameter(key, AnalyticsValue.Text(it)) }
        }

        /**
         * The Int widens to Long, so Int and Long inputs both become AnalyticsValue.Integer.
         */
        fun number(key: String, value: Int?): AnalyticsParameter? {
            return value?.let { AnalyticsParameter(key, AnalyticsValue.Integer(it.toLong())) }
        }

        fun number(key: String, value: Long?): AnalyticsParameter? {
            return value?.let { AnalyticsParameter(key, AnalyticsValue.Integer(it)) }
        }

        /**
         * The Float widens to Double, so 0.1f becomes 0.10000000149011612, not 0.1.
         */
        fun decimal(key: String, value: Float?): AnalyticsParameter? {
            return value?.let { AnalyticsParameter(key, AnalyticsValue.Decimal(it.toDouble())) }
        }

        fun decimal(key: String, value: Double?): AnalyticsParameter? {
            return value?.let { AnalyticsParameter(key, AnalyticsValue.Decimal(it)) }
        }

        fun bool(key: String, value: Boolean?): AnalyticsParameter? {
            return value?.let { AnalyticsParameter(key, AnalyticsValue.BooleanFlag(it)) }
        }
    }
}

/**
 * Keeps the order of the non-null entries. An all-null or empty argument list yields an empty
 * list.
 */
fun analyticsParametersOf(
    vararg params: AnalyticsParameter?
): List<AnalyticsParameter> = params.filterNotNull()
