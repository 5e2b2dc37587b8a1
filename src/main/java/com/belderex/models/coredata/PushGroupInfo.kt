/*
 * Describes a push group with its settings strings, defaultFor entries and competition ID list,
 * parsed from JSON.
 */
package com.belderex.models.coredata

import com.google.gson.annotations.SerializedName

/**
 * The true default applies only in Kotlin calls, and Gson leaves a missing showInSettings null.
 */
data class PushGroupInfo(
    val id: Int,
    val name: String,
    val shortcut: String,
    @SerializedName("flag_code")
    val flagCode: String,
    @SerializedName("default_settings")
    val defaultSettings: String,

    @SerializedName("default_for")
    val defaultFor: List<String>,

    @SerializedName("special_settings")
    val specialSettings: String,

    @SerializedName("competitions")
    val pushGroupCompetitions: List<Int>,

    @SerializedName("show_in_settings")
    val showInSettings: Boolean? = true
    )
