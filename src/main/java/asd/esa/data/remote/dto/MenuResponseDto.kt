/*
 * Holds a menu response read by Gson: an id, a language and eleven category lists that all share
 * the MenuItemDto shape.
 */
package asd.esa.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a key missing from the JSON can leave one of these non-null
 * list properties null.
 */
data class MenuResponseDto(
    @SerializedName("id") val id: Int,
    @SerializedName("language") val language: String,
    @SerializedName("features") val features: List<MenuItemDto>,
    @SerializedName("audios") val audios: List<MenuItemDto>,
    @SerializedName("devotionals") val devotionals: List<MenuItemDto>,
    @SerializedName("videos") val videos: List<MenuItemDto>,
    @SerializedName("tools") val tools: List<MenuItemDto>,
    @SerializedName("sketches") val sketches: List<MenuItemDto>,
    @SerializedName("others") val others: List<MenuItemDto>,
    @SerializedName("ministries") val ministries: List<MenuItemDto>,
    @SerializedName("apps") val apps: List<MenuItemDto>,
    @SerializedName("kids") val kids: List<MenuItemDto>,
    @SerializedName("youths") val youths: List<MenuItemDto>
)
