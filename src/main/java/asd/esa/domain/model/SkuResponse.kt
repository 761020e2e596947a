/*
 * Gson reads the JSON "sku_list" array into skuList as SkuProduct entries.
 */
package asd.esa.domain.model

import com.google.gson.annotations.SerializedName

data class SkuResponse(
    @SerializedName("sku_list")
    val skuList: List<SkuProduct>
)
