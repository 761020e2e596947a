/*
 * Describes one menu entry, with its title, image, link and display flags. It is read from JSON
 * and stored inside the menu's category lists.
 */
package asd.esa.menu.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "WcfMenuConfigMenuItem")
data class MenuConfigItemEntity(
    @PrimaryKey val id: Long = 0,
    @SerializedName("app_flow_id")val appFlowId: Int = 0,
    val creator: String = "",
    val description: String = "",
    val featured: Boolean = false,
    val img: String = "",
    @SerializedName("is_web")val isWeb: Boolean = true,
    val title: String = "",
    val typeId: Int = 0,
    val url: String = "",
    val visible: Boolean = true,
)
