package asd.esa.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Representa un versículo bíblico
 */
data class Verse(
    @SerializedName("verse")
    val verse: String, // Referencia del versículo
    
    @SerializedName("verseText")
    val verseText: String // Texto del versículo
)
