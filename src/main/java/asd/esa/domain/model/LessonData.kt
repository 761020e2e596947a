/*
 * Holds one lesson as Gson deserializes it, with each property bound to the JSON key named in its
 * SerializedName annotation and the lesson's days nested as a list of LessonDay.
 */
package asd.esa.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Only weekOfYear is declared nullable, so it is the one field callers must expect to be absent.
 */
data class LessonData(
    @SerializedName("color")
    val color: String,

    @SerializedName("id")
    val id: Long,

    @SerializedName("idEs")
    val idEs: Long,

    @SerializedName("language")
    val language: String,

    @SerializedName("lessonDays")
    val lessonDays: List<LessonDay>,

    @SerializedName("lessonNumber")
    val lessonNumber: Int,

    @SerializedName("lessonType")
    val lessonType: String,

    @SerializedName("quarter")
    val quarter: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("verse")
    val verse: String,

    @SerializedName("versionCode")
    val versionCode: Int,

    @SerializedName("weekDate")
    val weekDate: String,

    @SerializedName("weekOfYear")
    val weekOfYear: String?
)
