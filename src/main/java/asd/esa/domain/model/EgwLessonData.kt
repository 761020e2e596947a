/*
 * Holds one lesson as Gson builds it from JSON, with each property bound to the key named in its
 * SerializedName annotation. Its studies list nests EgwStudy objects, and each of those nests
 * EgwVerse objects, so a whole lesson comes from one JSON object.
 */
package asd.esa.domain.model

import com.google.gson.annotations.SerializedName

/**
 * weekOfYear is the only nullable property, so only that key is typed as possibly absent or null.
 */
data class EgwLessonData(
    @SerializedName("color")       val color: String,
    @SerializedName("finalDate")   val finalDate: String,
    @SerializedName("id")          val id: Long,
    @SerializedName("idEs")        val idEs: Long,
    @SerializedName("language")    val language: String,
    @SerializedName("lessonNumber") val lessonNumber: Int,
    @SerializedName("lessonType")  val lessonType: String,
    @SerializedName("quarter")     val quarter: String,
    @SerializedName("studies")     val studies: List<EgwStudy>,
    @SerializedName("title")       val title: String,
    @SerializedName("verse")       val verse: String,
    @SerializedName("versionCode") val versionCode: Int,
    @SerializedName("weekDate")    val weekDate: String,
    @SerializedName("weekOfYear")  val weekOfYear: Int?
)
