/*
 * Church name plus a coordinates string, which Gson reads from the "coordenadas" JSON key.
 */
package asd.esa.maps.model

import com.google.gson.annotations.SerializedName

data class Church (
		val name: String,
		@SerializedName(value = "coordenadas")
		val coordinates: String
)
