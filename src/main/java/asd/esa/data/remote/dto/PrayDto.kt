/*
 * Holds one prayer as Gson maps it from JSON, with each property bound to the same-named key; only
 * date is declared nullable.
 */
package asd.esa.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PrayDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("motive") val motive: String,
    @SerializedName("language") val language: String,
    @SerializedName("date") val date: String?,
    @SerializedName("prayedForIt") val prayedForIt: Int,
    @SerializedName("type") val type: String
)
