/*
 * Adds shared parameters to each analytics event: a local timestamp, the app language and, when
 * positive, quarter_id. Values are read from user prefs and the time provider on every call.
 */
package asd.esa.data.analytics

import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.domain.analytics.AnalyticsParameter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsDefaults
@Inject
constructor(
    private val userPrefs: IUserPrefs,
    private val timeProvider: AnalyticsTimeProvider,
) {
    fun enrich(parameters: List<AnalyticsParameter>): List<AnalyticsParameter> {
        // An idEs of zero or below becomes null here, so listOfNotNull can drop quarter_id.
        val defaults =
            listOfNotNull(
                AnalyticsParameter.Companion.text("timestamp_local", timestampLocal()),
                AnalyticsParameter.Companion.text("app_language", userPrefs.language),
                AnalyticsParameter.Companion.number(
                    "quarter_id",
                    userPrefs.idEs.takeIf { it > 0L },
                ),
            )

        // Event parameters override defaults with the same key.
        return (defaults + parameters)
            .associateBy { parameter -> parameter.key }
            .values
            .toList()
    }

    // The one SimpleDateFormat instance is shared and is not thread-safe, so formatting is
    // synchronized on it. The pattern's Z writes the offset as, for example, "+0200".
    private fun timestampLocal(): String =
        Date(timeProvider.currentTimeMillis()).let { date ->
            synchronized(TIMESTAMP_FORMAT) { TIMESTAMP_FORMAT.format(date) }
        }

    private companion object {
        val TIMESTAMP_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    }
}
