/*
 * Holds the app configuration as Gson reads it from JSON, with each property bound to the key in
 * its @SerializedName, so renaming a Kotlin property leaves the wire format unchanged. The scalar
 * settings sit beside two nested ConfigLessonDto lists, adultLessons and egwLessons.
 */
package asd.esa.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only cover is declared nullable. Gson fills fields by reflection, so a key missing from the JSON
 * can still leave null in a non-null property.
 */
data class ConfigAppDto(
	@SerializedName("id")
	val id: Int,
	@SerializedName("language")
	val language: String,
	@SerializedName("title")
	val title: String,
	@SerializedName("color")
	val color: String,
	@SerializedName("quarterText")
	val quarterText: String,
	@SerializedName("quarterNumber")
	val quarterNumber: Int,
	@SerializedName("quarter")
	val quarter: String,
	@SerializedName("cover")
	val cover: String?,
	@SerializedName("latestVersionName")
	val latestVersionName: String,
	@SerializedName("latestVersionCode")
	val latestVersionCode: Int,
	@SerializedName("forceUpdate")
	val forceUpdate: Boolean,
	@SerializedName("flexibleUpdate")
	val flexibleUpdate: Boolean,
	@SerializedName("googleUpdate")
	val googleUpdate: Boolean,
	@SerializedName("helpVideos")
	val helpVideos: String,
	@SerializedName("mission")
	val mission: String,
	@SerializedName("published")
	val published: Boolean,
	@SerializedName("year")
	val year: Int,
	@SerializedName("idEs")
	val idEs: Long,
	@SerializedName("appHasAlert")
	val appHasAlert: Boolean,
	@SerializedName("egwHasAlert")
	val egwHasAlert: Boolean,
	@SerializedName("adultLessons")
	val adultLessons: List<ConfigLessonDto>,
	@SerializedName("egwLessons")
	val egwLessons: List<ConfigLessonDto>
)
