/*
 * Room converter pair that writes UniversalEntity as Gson JSON text and reads it back. Room uses
 * one on insert and the other on query, so both must keep the same shape.
 */
package com.belderex.core.a_newstructure.data.local.room.typeconverter

import androidx.room.TypeConverter
import com.belderex.core.a_newstructure.data.local.room.model.UniversalEntity
import com.google.gson.Gson

/**
 * Stores a home row's payload as its JSON text.
 */
class UniversalEntityTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromUniversalEntity(entity: UniversalEntity): String = gson.toJson(entity)

    @TypeConverter
    fun toUniversalEntity(json: String): UniversalEntity = gson.fromJson(json, UniversalEntity::class.java)
}
