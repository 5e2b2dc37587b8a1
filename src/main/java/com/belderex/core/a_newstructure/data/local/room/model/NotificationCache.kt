/*
 * Room entity recording one received notification with its receive and click times, foreground
 * state and block flag. sentAt and environment default to the values inside the notification data.
 * expiresAt uses the data's own expiry when it is set, and otherwise a lifetime counted from
 * receivedAt.
 */
package com.belderex.core.a_newstructure.data.local.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belderex.core.models.notifications.NotificationData
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

/**
 * Cache-Entity für eingehende Notifications.
 */
@Entity(tableName = "notification_cache")
data class NotificationCache(
    @PrimaryKey
    @SerializedName("id")
    val id: String,

    @ColumnInfo
    @SerializedName("received_at")
    val receivedAt: Long,

    @ColumnInfo
    @SerializedName("clicked_at")
    val clickedAt: Long?,

    @ColumnInfo
    @SerializedName("is_app_in_foreground")
    val isAppInForeground: Boolean,

    @ColumnInfo
    @SerializedName("notification_data")
    val notificationData: NotificationData,

    @ColumnInfo
    @SerializedName("blocked")
    val blocked: Boolean,

    @ColumnInfo
    @SerializedName("sent_at")
    val sentAt: Long? = notificationData.sentAt,

    @ColumnInfo
    @SerializedName("environment")
    val environment: String = notificationData.environment,

    @ColumnInfo
    @SerializedName("expires_at")
    val expiresAt: Long = notificationData.expiresAt ?: (receivedAt + if (notificationData.isMatchEvent()) {
        /**
         * Match events last an hour: received at 1,000 ms, they expire at 3,601,000 ms.
         */
        TimeUnit.SECONDS.toMillis(3_600L) // 1 Stunde
    } else {
        // Any other notification lasts a day, e.g. received at 1,000 ms, it expires at 86,401,000
        // ms.
        TimeUnit.SECONDS.toMillis(86_400L) // 1 Tag
    })
) {
    companion object
}
