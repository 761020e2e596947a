/*
 * Holds one menu entry read by Gson. SerializedName binds each property to its JSON key, so
 * appFlowId reads app_flow_id and isWeb reads is_web.
 */
package asd.esa.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MenuItemDto(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
    @SerializedName("creator") val creator: String,
    @SerializedName("visible") val visible: Boolean,
    @SerializedName("typeId") val typeId: String,
    @SerializedName("img") val img: String,
    @SerializedName("description") val description: String,
    @SerializedName("featured") val featured: Boolean,
    @SerializedName("app_flow_id") val appFlowId: Int,
    @SerializedName("is_web") val isWeb: Boolean
)
