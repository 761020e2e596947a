/*
 * Base contract for preference stores, declaring a single deletePrefs operation.
 */
package asd.esa.data

interface BasePrefs {
    fun deletePrefs()
}
