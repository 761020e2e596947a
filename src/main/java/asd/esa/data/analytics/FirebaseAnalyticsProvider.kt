/*
 * Sends each event to Firebase Analytics, converting the already-enriched parameter list into a
 * Bundle through the shared mapper.
 */
package asd.esa.data.analytics

import asd.esa.domain.analytics.AnalyticsParameter
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseAnalyticsProvider
@Inject
constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val mapper: FirebaseAnalyticsEventMapper,
) : AnalyticsProvider {
    override fun logEvent(
        eventName: String,
        parameters: List<AnalyticsParameter>,
    ) {
        firebaseAnalytics.logEvent(eventName, mapper.toBundle(parameters))
    }
}
