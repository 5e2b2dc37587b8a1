/*
 * Holds one push category parsed by Gson, which maps snake_case JSON keys through SerializedName;
 * name is the only non-nullable field.
 */
package com.belderex.core.models

import com.google.gson.annotations.SerializedName

data class PushCategory(
    @SerializedName("push_type")
    val pushType: String?,
    @SerializedName("push_type_id")
    val pushTypeId: Int?,
    val name: String,
    val subline: String?,
    @SerializedName("push_bit")
    val pushBit: Int?,
    @SerializedName("icon_url")
    val iconUrl: String? = "",
    @SerializedName("is_active_countries")
    val isActiveCountries: List<String>? = listOf(),
    val default: Boolean?
)
