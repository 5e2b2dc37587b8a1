/*
 * Holds one push group parsed from JSON, with Gson mapping snake_case keys such as flag_code onto
 * its fields.
 */
package com.belderex.core.models.coredata

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers that omit the last two fields get true and an empty list.
 */
data class PushGroupInfo(
    val id: Int,
    val name: String,
    val shortcut: String,
    @SerializedName("flag_code")
    val flagCode: String,
    @SerializedName("competitions")
    val pushGroupCompetitions: List<Int>,
    @SerializedName("show_in_settings")
    val showInSettings: Boolean? = true,
    @SerializedName("push_bits_by_country_code")
    val pushBitsByCountry: List<CountryPushBits>? = emptyList()
)
