/*
 * Describes an event as Gson reads it from JSON, and lets it be passed between Android components
 * as a Parcelable. Every property is nullable with a null default, so a key missing from the JSON
 * stays null and callers must check before use. Dates, times and price arrive as plain strings,
 * unparsed.
 */
package asd.esa.auxiliar.models.retrofit

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates writeToParcel and the creator from the constructor properties, so a property
 * added to the constructor is parceled with no extra code.
 */
@Parcelize
class EventoModel (
    @SerializedName("nombre")
    @Expose
    var nombre: String? = null,

    @SerializedName("imgpromo")
    @Expose
    var imgpromo: String? = null,

    @SerializedName("desc")
    @Expose
    var desc: String? = null,

    @SerializedName("fecha")
    @Expose
    var fecha: String? = null,

    @SerializedName("fechaIni")
    @Expose
    var fechaIni: String? = null,

    @SerializedName("fechaFin")
    @Expose
    var fechaFin: String? = null,

    @SerializedName("horaIni")
    @Expose
    var horaIni: String? = null,

    @SerializedName("horaFin")
    @Expose
    var horaFin: String? = null,

    @SerializedName("lugar")
    @Expose
    var lugar: String? = null,

    @SerializedName("horario")
    @Expose
    var horario: String? = null,

    @SerializedName("facebook")
    @Expose
    var facebook: String? = null,

    @SerializedName("twitter")
    @Expose
    var twitter: String? = null,

    @SerializedName("organizador")
    @Expose
    var organizador: String? = null,

    @SerializedName("streamingUrl")
    @Expose
    var streamingUrl: String? = null,

    @SerializedName("videopromo")
    @Expose
    var videopromo: String? = null,

    @SerializedName("cantotema")
    @Expose
    var cantotema: String? = null,

    @SerializedName("precio")
    @Expose
    var precio: String? = null,

    @SerializedName("listafotos")
    @Expose
    var listafotos: List<String>? = null
):Parcelable
