package com.belderex.ui.model

import kotlinx.serialization.Serializable

/**
 * Whether a widget is fetching new data right now, and the time of its last refresh as shown in
 * its header.
 */
@Serializable
data class RefreshState(
    val isRefreshing: Boolean,
    val lastRefreshed: String,
)
