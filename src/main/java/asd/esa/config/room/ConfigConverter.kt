/*
 * Converts between a DevotionalConfigEntity and its JSON text using one shared Gson instance, so
 * Room can store the entity as a single string column.
 */
package asd.esa.config.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room type converters between [DevotionalConfigEntity] and its JSON text.
 */
object ConfigConverter {

    private val gson = Gson()

    private const val STRING_NULL_TEXT = "null"

    @TypeConverter
    fun devotionalsConfigToString(data: String?): DevotionalConfigEntity {
        // A null column or the literal text null gives a default entity instead of going to Gson,
        // so reading never yields null.
        if (data == null || data == STRING_NULL_TEXT) return DevotionalConfigEntity()
        val type = object : TypeToken<DevotionalConfigEntity>() {}.type
        return gson.fromJson(data, type)
    }

    @TypeConverter
    fun stringToDevotionalConfig(someObjects: DevotionalConfigEntity): String {
        return gson.toJson(someObjects)
    }
}
