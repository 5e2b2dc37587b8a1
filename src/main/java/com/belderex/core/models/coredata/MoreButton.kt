package com.belderex.core.models.coredata

/**
 * "More" button configuration
 */
data class MoreButton(
    val title: String? = null
)
