package asd.esa.data.converter

import androidx.room.TypeConverter

import asd.esa.data.local.entity.SyncStatus

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Convertidores de tipo para Room.
 * Maneja la serialización/deserialización de listas y estados de sincronización para la base de datos local.
 */
class Converters {

    private val gson = Gson()

    @TypeConverter
    fun fromStringList(value: List<String>?): String {
        return gson.toJson(value ?: emptyList<String>())
    }

    @TypeConverter
    fun toStringList(value: String): List<String> {
        return try {
            val listType = object : TypeToken<List<String>>() {}.type
            gson.fromJson(value, listType) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    // --- Gestión de Tipos de Estado ---

    @TypeConverter
    fun fromSyncStatus(status: SyncStatus?): String?{
        return status?.name
    }

    @TypeConverter
    fun toSyncStatus(value: String?): SyncStatus? {
        return try {
            value?.let { SyncStatus.valueOf(it) }
        } catch (e: IllegalArgumentException) {
            // Error de enum
            null
        }
    }
}
