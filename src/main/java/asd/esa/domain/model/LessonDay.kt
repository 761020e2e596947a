/*
 * Holds one day of a lesson as Gson reads it: its date, title and text, its lesson id in idLesson,
 * and a nested list of Verse entries.
 */
package asd.esa.domain.model

import com.google.gson.annotations.SerializedName

data class LessonDay(
    @SerializedName("date")
    val date: String,

    @SerializedName("dayTitle")
    val dayTitle: String,

    @SerializedName("id")
    val id: Long,

    @SerializedName("idDay")
    val idDay: Long,

    @SerializedName("idLesson")
    val idLesson: Long,

    @SerializedName("lessonText")
    val lessonText: String,

    @SerializedName("verses")
    val verses: List<Verse>
)
