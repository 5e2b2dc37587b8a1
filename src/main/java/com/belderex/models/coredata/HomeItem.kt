/*
 * Describes one configurable item: type and orderValue are required, and the other settings are
 * optional.
 */
package com.belderex.models.coredata

import com.google.gson.annotations.SerializedName

/**
 * Gson skips these defaults, so missing keys give null, or 0 for orderValue.
 */
data class HomeItem(
    val type: String,
    val title: String? = null,
    val route: String? = null,
    @SerializedName("order_value")
    val orderValue: Int,
    @SerializedName("only_favorites")
    val onlyFavorites: Boolean? = null,
    @SerializedName("max_delay_showing_ms")
    val maxDelayShowingMs: Int? = null,
    @SerializedName("sub_screen_name")
    val subScreenName: String? = null,
    val countries: List<String>? = null,
    @SerializedName("more_button")
    val moreButton: MoreButton? = null
)
