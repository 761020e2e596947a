/*
 * Implements AnalyticsTracker by enriching each event with defaults, logging the result at debug
 * level, and passing the same parameter list to every injected provider.
 */
package asd.esa.data.analytics

import asd.esa.domain.analytics.AnalyticsEvent
import asd.esa.domain.analytics.AnalyticsTracker
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class CompositeAnalyticsTracker
@Inject
constructor(
    private val defaults: AnalyticsDefaults,
    private val mapper: FirebaseAnalyticsEventMapper,
    private val providers: Set<@JvmSuppressWildcards AnalyticsProvider>,
) : AnalyticsTracker {
    // Providers are called one after another. An exception from one provider stops the providers
    // after it.
    override fun track(event: AnalyticsEvent) {
        val parameters = defaults.enrich(event.parameters)
        Timber.tag(TAG).d("event=%s params=%s", event.name, mapper.toDebugMap(parameters))
        providers.forEach { provider ->
            provider.logEvent(event.name, parameters)
        }
    }

    private companion object {
        const val TAG = "Analytics"
    }
}
