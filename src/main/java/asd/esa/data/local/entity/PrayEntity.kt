/*
 * Room row for the prays table, keyed by id; date is the only column that may be null.
 */
package asd.esa.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * lastUpdated takes the construction time in epoch millis unless a value is supplied, and copy()
 * keeps the old stamp.
 */
@Entity(tableName = "prays")
data class PrayEntity(
    @PrimaryKey
    var id: Int,
    var name: String,
    var motive: String,
    var language: String,
    var date: String?,
    var prayedForIt: Int,
    var type: String,
    var userPrayedLocal: Boolean = false,
    var userPrayed: Boolean = false,

    @ColumnInfo(name = "last_updated")
    val lastUpdated: Long = System.currentTimeMillis()
)
