/*
 * Holds one record read by Gson, with each property filled from the JSON key named in its
 * SerializedName annotation.
 */
package asd.esa.auxiliar.models.retrofit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AudioBullon (
        @SerializedName("id")
        @Expose
        val id: String,

        @SerializedName("numLeccion")
        @Expose
        val numLeccion: String,

        @SerializedName("url")
        @Expose
        val url: String
){

}
