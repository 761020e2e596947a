/*
 * Gson maps the JSON keys data, message and success onto this response wrapper.
 */
package asd.esa.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ConfigResponseDto(
    
    @SerializedName("data") val data: List<ConfigAppDto>,
    @SerializedName("message") val message: String,
    @SerializedName("success") val success: Boolean
    
)
