/*
 * Shared prayer values: fetch interval in days, date pattern, sentinel day, preference key.
 */
package asd.esa.pray

object PrayConstants {
    const val DEFAULT_PRAYS_FETCH_DAY: Int = 2
    const val DATE_FORMAT: String = "dd/MM/yyyy"
    const val DEFAULT_DAY_LONG: Long = -1
    const val FIRST_POSITION = 0
    const val KEY_LAST_PRAYS_FETCH = "last.prays.fetch"
}
