/*
 * Models one entry in a lesson's studies list, read from JSON by Gson using the key in each
 * SerializedName annotation.
 */
package asd.esa.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is typed non-null, and verses nests the EgwVerse items for this entry.
 */
data class EgwStudy(
    @SerializedName("content")      val content: String,
    @SerializedName("date")         val date: String,
    @SerializedName("day")          val day: String,
    @SerializedName("dayTitle")     val dayTitle: String,
    @SerializedName("id")           val id: Long,
    @SerializedName("idDay")        val idDay: Long,
    @SerializedName("idLesson")     val idLesson: Long,
    @SerializedName("quarterCode")  val quarterCode: String,
    @SerializedName("verses")       val verses: List<EgwVerse>
)
