/*
 * Holds one immutable snapshot of the match ticker page, and new states are built with copy so the
 * loaded resource, list items and scroll flags change together. Both derived properties are read
 * from the constructor values: isLoading is computed once from resource, and isTempGoalOrListAtTop
 * is recomputed on each read.
 */
package com.belderex.matchdetails.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belderex.core.base.util.DataResource
import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel

data class MatchTickerPageUiState(
    val competitionId: Int = -1,
    val matchId: Long = -1,
    val matchStatus: Int = -1,
    val screenName: String = "match_live_ticker",
    val listItems: List<UniversalListUIModel> = emptyList(),
    val resource: DataResource<UniversalWrapperDomainModel> = DataResource.Loading(),
    val isRefreshing: Boolean = false,
    val refreshTime: Int = 30,    // duration after which the data should be updated
    val bottomPadding:Dp = 0.dp,    // Dp bottom Padding
    val scrollTickerToTop:Boolean = false,
    val tickerEntriesSeen:Map<Int,MatchEventDomainModel?> = mutableMapOf(),
    val unSeenEntries:Int = -1,
    val isListAtTop:Boolean = true,
    val tempGoalCreativeShowing:Boolean = false,
    val scrollToTickerMatchEventId:Int = -1,
) {
    /**
     * copy runs the constructor again, so each copy gets its own lazy that checks its own resource
     * the first time isLoading is read.
     */
    private val isLoadingLazy = lazy { resource is DataResource.Loading }
    val isLoading: Boolean by isLoadingLazy

    /**
     * True when either flag is set; for example, no temporary goal creative but the list at the
     * top still gives true.
     */
    val isTempGoalOrListAtTop: Boolean
        get() =  tempGoalCreativeShowing || isListAtTop

}
