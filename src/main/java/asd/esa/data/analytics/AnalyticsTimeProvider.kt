/*
 * Source of current epoch milliseconds for analytics timestamps.
 */
package asd.esa.data.analytics

interface AnalyticsTimeProvider {
    fun currentTimeMillis(): Long
}
