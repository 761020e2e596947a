/*
 * Serializable help entry with a title and an optional Int image that InfoAdapter loads with
 * Glide.
 */
package asd.esa.help

import java.io.Serializable

data class InfoDataItem(
    var title: String = "",
    var image: Int?,
): Serializable
