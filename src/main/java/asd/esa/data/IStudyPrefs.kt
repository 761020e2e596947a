/*
 * Key-based preference contract that reads String, Boolean or Int values by key and writes each
 * type through an overloaded writeGenericValue.
 */
package asd.esa.data

interface IStudyPrefs : BasePrefs {

    fun getGenericStringValue(key: String): String

    fun getGenericBooleanValue(key: String): Boolean

    fun getGenericIntValue(key: String): Int

    fun writeGenericValue(key: String, value: String)

    fun writeGenericValue(key: String, value: Int)

    fun writeGenericValue(key: String, value: Boolean)
}
