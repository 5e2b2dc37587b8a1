package com.belderex.core.a_newstructure.data.local.room.typeconverter

import androidx.room.TypeConverter
import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel
import com.google.gson.Gson

/**
 * Stores a cached list response (competition news and highlights) as its JSON text.
 */
class UniversalDataResponseTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun toJson(response: UniversalWrapperDataModel): String = gson.toJson(response)

    @TypeConverter
    fun fromJson(json: String): UniversalWrapperDataModel = gson.fromJson(json, UniversalWrapperDataModel::class.java)
}
