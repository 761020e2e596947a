/*
 * Holds one song as Gson maps it from JSON, with each property bound to the same-named key.
 */
package asd.esa.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id, name, url, cover and language lack Kotlin defaults; the other four are empty strings
 * when omitted in code.
 */
data class SongDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String,
    @SerializedName("cover") val cover: String,
    @SerializedName("language") val language: String,
    @SerializedName("description") val description: String = "",
    @SerializedName("recommendedBy") val recommendedBy: String = "",
    @SerializedName("author") val author: String = "",
    @SerializedName("letter") val letter: String = ""
)
