/*
 * Lets Room persist a NotificationData column as JSON text via Gson, converting both ways so the
 * value round-trips through the database unchanged in shape.
 */
package com.belderex.core.data.local.room.model

import androidx.room.TypeConverter
import com.belderex.core.models.notifications.NotificationData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class NotificationDataTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun toDataString(notificationData: NotificationData): String = gson.toJson(notificationData)

    @TypeConverter
    fun fromDataString(dataString: String): NotificationData {
        val objectType = object : TypeToken<NotificationData>() {}.type
        return gson.fromJson(dataString, objectType)
    }
}
