/*
 * Gson maps each JSON object's "sku" and "active" keys onto these fields.
 */
package asd.esa.domain.model

import com.google.gson.annotations.SerializedName

data class SkuProduct(
    @SerializedName("sku")
    val sku: String,
    @SerializedName("active")
    val active: Boolean
)
