package com.belderex.newsfeature.ui.model

/**
 * isRefreshing defaults to true, so a new screen starts out refreshing.
 */
data class NewsScreenUIState(
    val items : List<INewsCardUI> = listOf(),
    val refreshTime : Int = 0,
    val isRefreshing: Boolean = true,
    val isError : Boolean = false
)
