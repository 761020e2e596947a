/*
 * The three tabs, each with its lowercase string value.
 */
package asd.esa.domain.analytics

enum class AnalyticsTab(val value: String) {
    Home("home"),
    Pray("pray"),
    Profile("profile")
}
