/*
 * Immutable UI state for a paged news category list, holding its items plus refresh, loading and
 * error flags and the current page.
 */
package com.belderex.newsfeature.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListUIModel

data class NewsCategoryScreenUIState(
    val items : List<UniversalListUIModel> = listOf(),
    val isRefreshing: Boolean = false,
    val refreshTime : Int = 0,
    val isLoading : Boolean = false,
    val isError : Boolean = false,
    val currentPage: Int = 0
)
