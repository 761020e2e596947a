package asd.esa.config.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 *
 * DevotionalsConfigEntity This class represent the entity for the devotional config service
 *
 * @property id           is the id table Unique ID
 * @property meditationId is the id of devotional
 * @property menuId       is the id of selected view
 * @property title        is name of devotional
 * @property language     is the current locale language of devotional
 * @property isWebLink     is boolean that verify if there are a web url or not
 * @property url          is the WebView Url to bring information
 * @property img          is the img view
 * @property description  is the string that represents the info of devotional
 * @property creator      is the base string to generate labels
 * @property feature      is a feature flag
 * @property visible      is the visibility flag
 * @property year         is the year of devotional
 *
 */

@Entity(
    tableName = "devotionalconfigtable",
    indices = [Index("language", "year", name = "ids_language_year", unique = false)],
)
/**
 * Every column has a default, so the no-argument constructor gives the empty entity that
 * ConfigConverter returns for null text. An id of 0 lets Room assign the key on insert. The
 * language and year index is not unique, so several rows may share both values. visible defaults
 * to true while the other flags default to false.
 */
data class DevotionalConfigEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "meditationid")
    val meditationId: Int = 0,
    @ColumnInfo(name = "menuid")
    val menuId: Int = 0,
    @ColumnInfo(name = "title")
    val title: String = "",
    @ColumnInfo(name = "language")
    val language: String = "",
    @ColumnInfo(name = "isweblink")
    val isWebLink: Boolean = false,
    @ColumnInfo(name = "url")
    val url: String? = null,
    @ColumnInfo(name = "img")
    val img: String? = null,
    @ColumnInfo(name = "description")
    val description: String? = null,
    @ColumnInfo(name = "creator")
    val creator: String? = null,
    @ColumnInfo(name = "feature")
    val feature: Boolean = false,
    @ColumnInfo(name = "visible")
    val visible: Boolean = true,
    @ColumnInfo(name = "year")
    val year: String? = null
)
