/*
 * Lets Room store a MutableMap column as a JSON string, writing it with Gson and reading it back
 * through a type token.
 */
package com.belderex.core.data.local.room.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MapStringTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun toDataString(map: MutableMap<*, *>): String = gson.toJson(map)

    @TypeConverter
    fun fromDataString(dataString: String): MutableMap<*, *> {
        val objectType = object : TypeToken<MutableMap<*, *>>() {}.type
        return gson.fromJson(dataString, objectType)
    }
}
