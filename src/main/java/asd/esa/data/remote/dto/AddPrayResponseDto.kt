/*
 * Gson envelope of an add-pray reply: a PrayResponseDto list, a message and a success flag.
 */
package asd.esa.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AddPrayResponseDto(
	@SerializedName("data")
	val data: List<PrayResponseDto>,
	@SerializedName("message")
	val message: String,
	@SerializedName("success")
	val success: Boolean
)
