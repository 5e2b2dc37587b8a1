/*
 * Pairs the push settings list with a refresh time that Kotlin callers may omit, defaulting to
 * zero.
 */
package com.belderex.core.models

import com.google.gson.annotations.SerializedName

data class PushNotificationSettingData (
    @SerializedName("refresh_time")
    var refreshTime: Int = 0,
    var data: List<PushNotificationSetting>
)
