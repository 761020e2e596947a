/*
 * Contract for an event: a name plus an ordered list of typed parameters.
 */
package asd.esa.domain.analytics

interface AnalyticsEvent {
    val name: String
    val parameters: List<AnalyticsParameter>
}
