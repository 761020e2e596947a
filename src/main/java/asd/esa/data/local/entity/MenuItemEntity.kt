/*
 * Room row for one menu item, holding its display text, flags, category and the menuId it belongs
 * to.
 */
package asd.esa.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The local id is generated on insert, so apiId is stored separately and nothing here stops it
 * repeating across rows.
 */
@Entity(tableName = "menu_items")
data class MenuItemEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val apiId: Int,
    val menuId: Int,
    val title: String,
    val url: String,
    val creator: String,
    val visible: Boolean,
    val typeId: String,
    val img: String,
    val description: String,
    val featured: Boolean,
    val appFlowId: Int,
    val isWeb: Boolean,
    val category: String,
    val language: String
)
