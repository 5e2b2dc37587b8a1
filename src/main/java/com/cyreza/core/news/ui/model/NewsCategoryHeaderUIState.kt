/*
 * Holds what a category header shows, plus the id that its click opens.
 */
package com.cyreza.core.news.ui.model

data class NewsCategoryHeaderUIState(
    val title: String,
    val shortTitle: String,
    val showMoreButton: Boolean,
    val id: Int,
)
