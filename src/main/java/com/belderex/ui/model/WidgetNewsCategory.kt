package com.belderex.ui.model

import kotlinx.serialization.Serializable

/**
 * Represents a news category for widget display.
 */
@Serializable
data class WidgetNewsCategory(
    val categoryId: Int,
    val categoryName: String,
    val categoryShortName: String?
)
