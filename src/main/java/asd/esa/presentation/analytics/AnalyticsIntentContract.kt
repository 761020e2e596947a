/*
 * Shared keys for tagging an intent with an analytics event, such as a prayer reminder tap.
 */
package asd.esa.presentation.analytics

object AnalyticsIntentContract {
    const val EXTRA_ANALYTICS_EVENT = "analytics_event"
    const val EVENT_PRAYER_REMINDER_CLICKED = "prayer_reminder_clicked"
}
