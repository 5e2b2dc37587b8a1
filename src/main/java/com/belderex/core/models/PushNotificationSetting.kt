/*
 * Holds one Gson-mapped push notification group: its type, headline and category list.
 */
package com.belderex.core.models

import com.google.gson.annotations.SerializedName

data class PushNotificationSetting(
    @SerializedName("push_type")
    val pushType: String,
    val headline: String,
    @SerializedName("pushcategories")
    val pushCategories: List<PushCategory>
)
