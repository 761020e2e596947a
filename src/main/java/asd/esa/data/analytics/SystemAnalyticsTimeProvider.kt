/*
 * Supplies wall-clock time from System.currentTimeMillis for analytics timestamps.
 */
package asd.esa.data.analytics

class SystemAnalyticsTimeProvider : AnalyticsTimeProvider {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
