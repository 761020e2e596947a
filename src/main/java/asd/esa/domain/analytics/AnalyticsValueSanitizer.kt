/*
 * Turns free text into a lowercase underscore slug of at most 40 characters, e.g. " Hi There!"
 * becomes "hi_there".
 */
package asd.esa.domain.analytics

object AnalyticsValueSanitizer {

    fun slug(raw: String, fallback: String = "unknown"): String {
        val normalized = raw.trim()
            .lowercase()
            .replace(Regex("[^a-z0-9]+"), "_")
            .trim('_')
            .take(40)
        // Input with no ASCII letters or digits yields the fallback.
        return normalized.ifEmpty { fallback }
    }
}
