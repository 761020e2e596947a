package asd.esa.database.room.util

import androidx.room.TypeConverter
import asd.esa.database.reminder.TodoEntity
import asd.esa.lesson.comment.LessonCommentEntity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object EsPersistentConverter {

    /**
     * Equals Gson's output for a null value, so a stored null reads back as a default object or an
     * empty list.
     */
    private const val STRING_NULL_TEXT = "null"
    private val gson = Gson()

    @TypeConverter
    fun commentsToString(data: String?): LessonCommentEntity {
        data?.takeIf { it != STRING_NULL_TEXT }
            ?.let {
                val listType = object : TypeToken<LessonCommentEntity>() {}.type
                return gson.fromJson(it, listType)
            } ?: run {
            // A new default instance, so callers get an object rather than null from this column.
            return LessonCommentEntity()
        }
    }

    @TypeConverter
    fun stringToComments(someObjects: LessonCommentEntity?): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun todoListToString(data: String?): TodoEntity {
        data?.takeIf { it != STRING_NULL_TEXT }
            ?.let {
                val listType = object : TypeToken<TodoEntity>() {}.type
                return gson.fromJson(it, listType)
            } ?: run {
            return TodoEntity()
        }
    }

    @TypeConverter
    fun stringToTodoList(someObjects: TodoEntity?): String {
        return gson.toJson(someObjects)
    }


    @TypeConverter
    fun stringListToString(data: String?): List<String> {
        data?.takeIf { it != STRING_NULL_TEXT }
            ?.let {
                val listType = object : TypeToken<List<String>>() {}.type
                return gson.fromJson(it, listType)
            } ?: run {
            return emptyList()
        }
    }



    @TypeConverter
    fun stringToStringList(someObjects: List<String>?): String {
        return gson.toJson(someObjects)
    }


}
