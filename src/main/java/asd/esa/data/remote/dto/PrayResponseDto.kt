/*
 * Holds one prayer as Gson maps it from a JSON response; unlike PrayDto, date here is declared
 * non-null.
 */
package asd.esa.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PrayResponseDto(
    @SerializedName("date") val date: String,
    @SerializedName("id") val id: Int,
    @SerializedName("language") val language: String,
    @SerializedName("motive") val motive: String,
    @SerializedName("name") val name: String,
    @SerializedName("prayedForIt") val prayedForIt: Int,
    @SerializedName("type") val type: String
)
