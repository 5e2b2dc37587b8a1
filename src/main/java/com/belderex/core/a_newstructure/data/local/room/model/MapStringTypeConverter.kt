package com.belderex.core.a_newstructure.data.local.room.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a push payload (string keys and values) as a JSON object.
 */
class MapStringTypeConverter {
    private val gson = Gson()
    private val type = object : TypeToken<Map<String, String>>() {}.type

    @TypeConverter
    fun fromMap(map: Map<String, String>): String = gson.toJson(map)

    @TypeConverter
    fun toMap(json: String): Map<String, String> = gson.fromJson(json, type) ?: emptyMap()
}
