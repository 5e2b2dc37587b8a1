/*
 * Room entity for the notification history, keeping the parsed notification data next to the raw
 * string payload, plus shown, blocked and optional sync-time fields. Its helpers derive the
 * delivery delay and classify the push as topic, device-group or plain. They read the parsed data
 * first and fall back to payload keys when that read throws.
 */
package com.belderex.core.a_newstructure.data.local.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belderex.core.models.notifications.NotificationData
import com.google.gson.annotations.SerializedName

@Entity(tableName = "notification_history")
data class NotificationHistoryEntry(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    val id: Int = 0,

    @ColumnInfo
    @SerializedName("received_at")
    val receivedAt: Long,

    @ColumnInfo
    @SerializedName("notification_data")
    val data: NotificationData,

    @ColumnInfo
    @SerializedName("payload")
    val payload: Map<String, String>,

    @ColumnInfo
    @SerializedName("was_shown_in_app")
    val wasShownInApp: Boolean,

    @ColumnInfo
    @SerializedName("was_blocked")
    val wasBlocked: Boolean,

    @ColumnInfo
    @SerializedName("synced_at")
    val syncedAt: Long? = null,
) {
    /**
     * Joins the non-zero hour, minute, second and millisecond parts from largest to smallest; e.g.
     * 3,723,045 ms gives "1h 2m 3s 45ms", and 0 gives an empty string.
     */
    private fun formatDuration(milliseconds: Long): String {
        val seconds = milliseconds / 1000
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        val remainingMillis = milliseconds % 1000

        return buildString {
            if (hours > 0) append("${hours}h ")
            if (minutes > 0) append("${minutes}m ")
            if (remainingSeconds > 0) append("${remainingSeconds}s ")
            if (remainingMillis > 0) append("${remainingMillis}ms ")
        }.trim()
    }

    fun getDelay(): String {
        val sentAt = data.sentAt
        return if (sentAt != null) {
            formatDuration(receivedAt - sentAt) ?: ""
        } else ""
    }

    /**
     * The data's deviceGroupName value is the answer itself; the payload flag counts only when
     * reading it throws.
     */
    fun isDeviceGroupPush(): Boolean {
        return try {
            data.deviceGroupName
        } catch (e: Exception) {
            payload["is_device_group_push"]?.isNotBlank() == true
        }
    }

    fun isPlainPush(): Boolean {
        return !hasTopic() && !isDeviceGroupPush()
    }

    fun hasTopic(): Boolean {
        return try {
            data.topicName.isNotBlank()
        } catch (e: Exception) {
            payload["topic_name"]?.isNotBlank() == true
        }
    }

    companion object
}
