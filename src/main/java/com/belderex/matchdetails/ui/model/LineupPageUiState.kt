/*
 * Immutable state for the match lineup screen, with its ids, list rows, load result and refresh
 * settings.
 */
package com.belderex.matchdetails.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel

data class LineupPageUiState(
    val competitionId: Int = -1,
    val matchId: Long = -1,
    val screenName: String = "match_lineup",
    val listItems: List<UniversalListUIModel> = emptyList(),
    val resource: DataResource<UniversalWrapperDomainModel> = DataResource.Loading(),
    val isRefreshing: Boolean = false,
    val refreshTime: Int = 30,
) {
    /**
     * Computed once per instance on first read. A copy() with a new resource is a new instance, so
     * it is checked again.
     */
    val isLoading by lazy {
        resource is DataResource.Loading
    }
}
