/*
 * Holds one news tab's title, caller-supplied index and its position in the strip.
 */
package com.belderex.core.util.ui.news_tabs

data class NewsTabItem(
    val title: String,
    val index: Int,
    val position: Int
)
