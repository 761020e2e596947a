/*
 * Single entry point for sending events; each implementation decides where track delivers them.
 */
package asd.esa.domain.analytics

interface AnalyticsTracker {
    fun track(event: AnalyticsEvent)
}
