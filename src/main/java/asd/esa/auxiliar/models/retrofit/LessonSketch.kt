/*
 * Holds one record read by Gson, mapping the JSON key lesson_id onto lessonId and the other keys
 * onto same-named properties; id is read as a Long, every other property as a String.
 */
package asd.esa.auxiliar.models.retrofit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LessonSketch (
        @SerializedName("id")
        @Expose
        var id: Long,

        @SerializedName("lesson_id")
        @Expose
        var lessonId: String,

        @SerializedName("url")
        @Expose
        var url: String,

        @SerializedName("creator")
        @Expose
        var creator: String,

        @SerializedName("info")
        @Expose
        var info: String
){

}
