/*
 * Turns lists of lesson entities, and one LessonFinalText, into JSON text for Room columns and
 * back, through a shared Gson instance. Each type has a writer that takes the value and a reader
 * that takes the stored String, whatever the method names say. Readers map null or the text "null"
 * to an empty list or a default object, so a null written out comes back empty rather than null.
 */
package asd.esa.database.room.util

import androidx.room.TypeConverter
import asd.esa.database.room.entity.EllenLesson
import asd.esa.database.room.entity.EllenLessonData
import asd.esa.database.room.entity.LessonContent
import asd.esa.database.room.entity.LessonData
import asd.esa.database.room.entity.LessonDay
import asd.esa.database.room.entity.LessonFinalText
import asd.esa.database.room.entity.LessonNotes
import asd.esa.database.room.entity.LessonVerse

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object DataTypeConverter {

    /**
     * Gson writes a null value as exactly this text, so the reading methods treat it the same as a
     * null column.
     */
    private const val STRING_NULL_TEXT = "null"
    private val gson = Gson()

    @JvmStatic
    @TypeConverter
    fun stringToList(data: String?): List<EllenLesson> {
        // The return inside let leaves the method, so the run branch is reached only when data is
        // null or equals "null"; for example "[]" is parsed by Gson into an empty list, while
        // "null" returns emptyList() without parsing.
        data?.takeIf { it != STRING_NULL_TEXT }
            ?.let {
                // An anonymous TypeToken subclass keeps the element type that erasure would drop,
                // so Gson builds EllenLesson objects rather than generic maps.
                val listType = object : TypeToken<List<EllenLesson>>() {}.type
                return gson.fromJson(it, listType)
            } ?: run {
            return emptyList()
        }
    }


    @JvmStatic
    @TypeConverter
    fun listToString(someObjects: List<EllenLesson>?): String {
        // A null list is written as "null" and an empty one as "[]"; stringToList reads both back
        // as an empty list.
        return gson.toJson(someObjects)
    }


    @JvmStatic
    @TypeConverter
    fun allLessonToString(data: String?): List<EllenLessonData> {
        data?.takeIf { it != STRING_NULL_TEXT }
            ?.let {
                val listType = object : TypeToken<List<EllenLessonData>>() {}.type
                return gson.fromJson(it, listType)
            } ?: run {
            return emptyList()
        }
    }

    @TypeConverter
    fun stringToLessons(someObjects: List<EllenLessonData>?): String {
        return gson.toJson(someObjects)
    }

    @JvmStatic
    @TypeConverter
    fun allLessonDayToString(data: String?): List<LessonDay> {
        data?.takeIf { it != STRING_NULL_TEXT }
            ?.let {
                val listType = object : TypeToken<List<LessonDay>>() {}.type
                return gson.fromJson(it, listType)
            } ?: run {
            return emptyList()
        }
    }

    @JvmStatic
    @TypeConverter
    fun stringToLessonDays(someObjects: List<LessonDay>?): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun allLessonContentToString(data: String?): List<LessonContent> {
        data?.takeIf { it != STRING_NULL_TEXT }
            ?.let {
                val listType = object : TypeToken<List<LessonContent>>() {}.type
                return gson.fromJson(it, listType)
            } ?: run {
            return emptyList()
        }
    }

    @TypeConverter
    fun stringToLessonContent(someObjects: List<LessonContent>?): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun allLessonNotesToString(data: String?): List<LessonNotes> {
        data?.takeIf { it != STRING_NULL_TEXT }
            ?.let {
                val listType = object : TypeToken<List<LessonNotes>>() {}.type
                return gson.fromJson(it, listType)
            } ?: run {
            return emptyList()
        }
    }

    @TypeConverter
    fun stringToLessonNotes(someObjects: List<LessonNotes>?): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun allLessonDataToString(data: String?): List<LessonData> {
        data?.takeIf { it != STRING_NULL_TEXT }
            ?.let {
                val listType = object : TypeToken<List<LessonData>>() {}.type
                return gson.fromJson(it, listType)
            } ?: run {
            return emptyList()
        }
    }

    @TypeConverter
    fun stringToLessonData(someObjects: List<LessonData>?): String {
        return gson.toJson(someObjects)
    }


    @TypeConverter
    fun allLessonVerseToString(data: String?): List<LessonVerse> {
        data?.takeIf { it != STRING_NULL_TEXT }
            ?.let {
                val listType = object : TypeToken<List<LessonVerse>>() {}.type
                return gson.fromJson(it, listType)
            } ?: run {
            return emptyList()
        }
    }

    @TypeConverter
    fun stringToLessonVerse(someObjects: List<LessonVerse>?): String {
        return gson.toJson(someObjects)
    }


    @TypeConverter
    fun allLessonFinalTextToString(data: String?): LessonFinalText {
        data?.takeIf { it != STRING_NULL_TEXT }
            ?.let {
                val listType = object : TypeToken<LessonFinalText>() {}.type
                return gson.fromJson(it, listType)
            } ?: run {
            return LessonFinalText()
        }
    }

    @TypeConverter
    fun stringToLessonFinalText(someObjects: LessonFinalText?): String {
        return gson.toJson(someObjects)
    }



}
