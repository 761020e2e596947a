/*
 * Declares a single operation for wiping a stored set of preferences.
 */
package asd.esa.data.local.persistence

interface BasePrefs {
    fun deletePrefs()
}
