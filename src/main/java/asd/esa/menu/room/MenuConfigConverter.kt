/*
 * Converts the menu entity lists to and from JSON text with one shared Gson instance, so Room can
 * store each list as a single string column. Reading treats a null column or the literal text
 * "null" as an empty list. Writing serializes the list as given.
 */
package asd.esa.menu.room

import androidx.room.TypeConverter

import asd.esa.menu.room.model.MenuConfigEntity
import asd.esa.menu.room.model.MenuConfigItemEntity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

object MenuConfigConverter {
    /**
     * This is the text Gson writes for a null list. Both readers map it back to an empty list, so
     * a null that is written comes back as empty.
     */
    private const val STRING_NULL_TEXT = "null"
    private val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun stringToList(data: String?): List<MenuConfigEntity> {
        if (data == null ||
            data == STRING_NULL_TEXT
        ) {
            return emptyList()
        }

        // The anonymous TypeToken subclass keeps the generic element type at run time, so Gson
        // builds entities rather than untyped maps.
        val listType: Type = object : TypeToken<List<MenuConfigEntity>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    @JvmStatic
    fun listToString(someObjects: List<MenuConfigEntity?>?): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    @JvmStatic
    fun stringToMenuItemList(data: String?): List<MenuConfigItemEntity> {
        if (data == null ||
            data == STRING_NULL_TEXT
        ) {
            return emptyList()
        }

        val listType: Type = object : TypeToken<List<MenuConfigItemEntity>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    @JvmStatic
    fun menuItemListToString(someObjects: List<MenuConfigItemEntity?>?): String {
        return gson.toJson(someObjects)
    }
}
