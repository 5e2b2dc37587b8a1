/*
 * Maps a UniversalDataResponse column to and from a JSON string with Gson, so Room can store the
 * whole response object in one text column of a table.
 */
package com.belderex.core.data.local.room.model

import androidx.room.TypeConverter
import com.belderex.core.models.coredata.UniversalDataResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class UniversalDataResponseTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun toDataString(universalDataResponse: UniversalDataResponse): String = gson.toJson(universalDataResponse)

    @TypeConverter
    fun fromDataString(dataString: String): UniversalDataResponse {
        val objectType = object : TypeToken<UniversalDataResponse>() {}.type
        return gson.fromJson(dataString, objectType)
    }
}
