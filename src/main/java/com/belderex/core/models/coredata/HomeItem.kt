package com.belderex.core.models.coredata

import com.google.gson.annotations.SerializedName

/**
 * Home screen item configuration for dynamic home screen content
 *
 * This model represents a single item in the home screen configuration,
 * containing metadata about routing, ordering, and display properties.
 */
data class HomeItem(
    val type: String,
    val title: String? = null,
    val route: String? = null,                   // Navigation route
    @SerializedName("order_value")
    val orderValue: Int,                         // Display order
    @SerializedName("only_favorites")
    val onlyFavorites: Boolean? = null,          // Filter to show only favorites
    @SerializedName("max_delay_showing_ms")
    val maxDelayShowingMs: Int? = null,          // Max delay before showing item (ms)
    @SerializedName("sub_screen_name")
    val subScreenName: String? = null,           // Sub-screen identifier
    val countries: List<String>? = null,         // Country filter
    @SerializedName("more_button")
    val moreButton: MoreButton? = null           // Optional "more" button config
)
