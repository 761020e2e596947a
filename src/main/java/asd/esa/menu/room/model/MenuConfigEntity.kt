/*
 * Holds one menu configuration per row, with the language it applies to and separate category
 * lists of menu items. Room can store the list fields only through a type converter that turns
 * them into strings.
 */
package asd.esa.menu.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "WcfMenuConfig")
data class MenuConfigEntity(
    @PrimaryKey val id: Long = 0,
    val apps: List<MenuConfigItemEntity> = emptyList(),
    val audios: List<MenuConfigItemEntity> = emptyList(),
    val devotionals: List<MenuConfigItemEntity> = emptyList(),
    val features: List<MenuConfigItemEntity> = emptyList(),
    val kids: List<MenuConfigItemEntity> = emptyList(),
    val language: String = "",
    val ministries: List<MenuConfigItemEntity> = emptyList(),
    val others: List<MenuConfigItemEntity> = emptyList(),
    val sketches: List<MenuConfigItemEntity> = emptyList(),
    val tools: List<MenuConfigItemEntity> = emptyList(),
    val videos: List<MenuConfigItemEntity> = emptyList(),
    val youths: List<MenuConfigItemEntity> = emptyList(),
)
