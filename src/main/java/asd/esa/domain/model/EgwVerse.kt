/*
 * Pairs a verse string with its verseText, both read from JSON by Gson.
 */
package asd.esa.domain.model

import com.google.gson.annotations.SerializedName

data class EgwVerse(
    @SerializedName("verse")     val verse: String,
    @SerializedName("verseText") val verseText: String
)
