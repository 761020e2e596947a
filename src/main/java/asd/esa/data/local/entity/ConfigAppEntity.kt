/*
 * Room entity holding one app configuration row with update flags, alert flags, publish state and
 * quarter data; alert and help rows refer to its id column.
 */
package asd.esa.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A second row with the same language, quarterNumber and year violates the unique index.
 */
@Entity(
    tableName = "config_app_table",
    indices = [Index(value = ["language", "quarterNumber", "year"], unique = true)]
)
/**
 * Room assigns idEs when an object is inserted with 0; id is a separate column, and it is the
 * column the child tables' foreign keys name.
 */
data class ConfigAppEntity(
    @PrimaryKey(autoGenerate = true) val idEs:Long,
    val id:Int,
    val language: String,
    val title:String,
    val color:String,
    val quarterText: String,
    val quarterNumber: Int,
    val cover:String?,
    val quarter: String,
    val latestVersionName:String,
    val latestVersionCode:Int,
    val forceUpdate:Boolean,
    val flexibleUpdate:Boolean,
    val googleUpdate:Boolean,
    val helpVideos:String,
    val mission:String,
    val published:Boolean,
    val year:Int,
    val appHasAlert: Boolean,
    val egwHasAlert:Boolean
)
