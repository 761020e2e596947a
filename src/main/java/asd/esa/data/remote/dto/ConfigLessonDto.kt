/*
 * One lesson entry inside ConfigAppDto's lesson lists, read by Gson. date and lessonNumber stay
 * raw strings, and remoteColor may be null.
 */
package asd.esa.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ConfigLessonDto(
	@SerializedName("id")
	val id: Int,
	@SerializedName("configId")
	val configId: Long,
	@SerializedName("date")
	val date: String,
	@SerializedName("lessonNumber")
	val lessonNumber: String,
	@SerializedName("remoteColor")
	val remoteColor: String?,
	@SerializedName("title")
	val title: String,
	@SerializedName("versionCode")
	val versionCode: Int,
	@SerializedName("lessonType")
	val lessonType: Int
)
