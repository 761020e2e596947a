package asd.esa.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Request body for a prayer.
 * language, motive, name and type are required; id, prayedForIt, typeId, appId and isValid default to 0.
 */
data class PrayRequestDto(
    @SerializedName("language") val language: String,
    @SerializedName("motive") val motive: String,
    @SerializedName("name") val name: String,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("prayedForIt") val prayedForIt: Int = 0,
    @SerializedName("type") val type: String,
    @SerializedName("typeId") val typeId: Int = 0,
    @SerializedName("appId") val appId: Int = 0,
    @SerializedName("isValid") val isValid: Int = 0
)
