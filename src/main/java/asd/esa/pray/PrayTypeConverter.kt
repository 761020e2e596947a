/*
 * Room converters between Pray and its Gson JSON text. Going by the code, praysToString parses
 * JSON into a Pray and stringToPrays serializes a Pray, which is the reverse of what the names
 * suggest.
 */
package asd.esa.pray

import androidx.room.TypeConverter
import asd.esa.pray.model.Pray
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object PrayTypeConverter {
    private const val STRING_NULL_TEXT = "null"
    private val gson = Gson()

    @TypeConverter
    fun praysToString(data: String?): Pray {
        // Null input or the literal text "null" yields an empty Pray() rather than null, so this
        // converter never returns null.
        if (data == null || data == STRING_NULL_TEXT) {
            return Pray()

        }
        val listType: Type = object : TypeToken<Pray>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun stringToPrays(someObjects: Pray): String {
        return gson.toJson(someObjects)
    }
}
