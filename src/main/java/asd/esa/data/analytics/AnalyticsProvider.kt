/*
 * Destination that receives each event name with its final parameters.
 */
package asd.esa.data.analytics

import asd.esa.domain.analytics.AnalyticsParameter

interface AnalyticsProvider {
    fun logEvent(
        eventName: String,
        parameters: List<AnalyticsParameter>,
    )
}
