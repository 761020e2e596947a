/*
 * Room row for a menu, keyed by an id the caller supplies rather than a generated one.
 */
package asd.esa.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "menus")
data class MenuEntity(

    @PrimaryKey(autoGenerate = false)
    val id: Int,
    val language: String,
    val lastUpdated: Long = System.currentTimeMillis()
)
