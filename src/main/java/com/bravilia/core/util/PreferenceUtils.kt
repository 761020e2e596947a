/*
 * All writes go through commit(), which blocks until the value is saved, except
 * writeApplyPreferenceValue, which uses apply() and saves in the background. ConfigCode and Sku
 * lists are stored as JSON strings through a single Gson instance, in both directions.
 */
package com.bravilia.core.util

import android.content.Context
import android.content.SharedPreferences
import com.bravilia.core.models.ConfigCode
import com.bravilia.core.models.Sku
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Key-value store over one SharedPreferences file (PREFS_FILE_NAME unless another is named).
 * Lists are kept as Gson JSON text. asd.esa.data.storage.UserPrefs reads and writes the same file
 * and keys.
 */
class PreferenceUtils @JvmOverloads constructor(
    context: Context,
    fileName: String = PREFS_FILE_NAME
) {
    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getStringValue(key: String, defaultValue: String?): String? =
        preferences.getString(key, defaultValue)

    fun getIntValue(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun writePreferenceValue(key: String, value: String) {
        preferences.edit().putString(key, value).commit()
    }

    fun writePreferenceValue(key: String, value: Int) {
        preferences.edit().putInt(key, value).commit()
    }

    fun writePreferenceValue(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).commit()
    }

    fun writeApplyPreferenceValue(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * Returns null when the key was never written. The TypeToken carries the generic list type
     * that Gson would otherwise lose to erasure.
     */
    fun getECodeList(key: String): MutableList<ConfigCode>? {
        val json = preferences.getString(key, null) ?: return null
        return gson.fromJson(json, object : TypeToken<MutableList<ConfigCode>>() {}.type)
    }

    /**
     * A null list is stored as the JSON text null, which getECodeList then reads back as null.
     */
    fun saveArrayList(list: List<ConfigCode>?, key: String) {
        preferences.edit().putString(key, gson.toJson(list)).commit()
    }

    fun saveSkuList(list: List<Sku>, key: String) {
        preferences.edit().putString(key, gson.toJson(list)).commit()
    }

    /**
     * Unlike getECodeList, this returns an empty list rather than null for a missing key or stored
     * JSON null.
     */
    fun getSkuList(key: String): List<Sku> {
        val json = preferences.getString(key, null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<Sku>>() {}.type) ?: emptyList()
    }

    fun clear() {
        preferences.edit().clear().commit()
    }

    companion object {
        const val PREFS_FILE_NAME = "es7_preferences"
    }
}
