/*
 * Immutable news screen state; unlike the category state it starts refreshing and keeps no paging
 * fields.
 */
package com.belderex.newsfeature.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListUIModel

data class NewsScreenUIState(
    val items : List<UniversalListUIModel> = listOf(),
    val refreshTime : Int = 0,
    val isRefreshing: Boolean = true,
    val isError : Boolean = false
)
