/*
 * Room type converters that use Gson to store RenderedEntity values and MeditationEntity lists as
 * JSON text and rebuild them on read.
 */
package asd.esa.meditations.room

import androidx.room.TypeConverter

import asd.esa.meditations.room.entity.MeditationEntity
import asd.esa.meditations.room.entity.RenderedEntity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object MeditationTypeConverter {
    private val gson = Gson()

    @JvmStatic
    @TypeConverter
    fun stringToRendered(someObjects: RenderedEntity?): String {
        return gson.toJson(someObjects)
    }

    /**
     * Gson serializes a null input as this literal, so the readers treat it like a missing column
     * value.
     */
    private const val STRING_NULL_TEXT = "null"

    @JvmStatic
    @TypeConverter
    fun renderedToString(data: String?): RenderedEntity {
        // A missing value is read back as an empty RenderedEntity, not null.
        if (data == null || data == STRING_NULL_TEXT) {
            return RenderedEntity()
        }
        val listType = object : TypeToken<RenderedEntity?>() {}.type
        return gson.fromJson(data, listType)
    }

    @JvmStatic
    @TypeConverter
    fun stringToMeditations(someObjects: List<MeditationEntity?>?): String {
        return gson.toJson(someObjects)
    }

    @JvmStatic
    @TypeConverter
    fun meditationsToString(data: String?): List<MeditationEntity> {
        if (data == null || data == STRING_NULL_TEXT) {
            return emptyList()
        }
        // TypeToken keeps the generic element type so Gson builds MeditationEntity objects rather
        // than maps.
        val listType = object : TypeToken<List<MeditationEntity?>?>() {}.type
        return gson.fromJson(data, listType)
    }

}
