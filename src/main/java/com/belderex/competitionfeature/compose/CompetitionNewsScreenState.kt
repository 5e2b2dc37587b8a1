/*
 * Holds the news screen's loaded list items, last loaded page and load resource; isLoading follows
 * the resource state.
 */
package com.belderex.competitionfeature.compose

import com.belderex.core.base.util.Resource

data class CompetitionNewsScreenState(
    val universalListItems: List<Any> = listOf(),
    val lastLoadedPage: Int = -1,

    val resource: Resource<*> = Resource.empty(null)
) {
    val isLoading: Boolean by lazy { resource.state == Resource.Companion.State.LOADING }
}
