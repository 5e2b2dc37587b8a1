/*
 * Holds a named video category's cards, its layout flag and its autoplay flag.
 */
package com.cyreza.core.news.ui.model

data class VideoNewsCategoryUiState(
    val items: List<NewsCardUIState>,
    val isHorizontal: Boolean,
    val name: String,
    val isAutoPlayOn: Boolean
)
