/*
 * Room converter pair that writes NotificationData as Gson JSON text and reads it back. Room calls
 * one when storing and the other when loading, so the two must stay symmetric.
 */
package com.belderex.core.a_newstructure.data.local.room.typeconverter

import androidx.room.TypeConverter
import com.belderex.core.models.notifications.NotificationData
import com.google.gson.Gson

/**
 * Stores a notification's data as its JSON text.
 */
class NotificationDataTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromNotificationData(data: NotificationData): String = gson.toJson(data)

    @TypeConverter
    fun toNotificationData(json: String): NotificationData = gson.fromJson(json, NotificationData::class.java)
}
