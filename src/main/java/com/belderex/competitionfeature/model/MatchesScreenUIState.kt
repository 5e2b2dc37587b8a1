/*
 * Describes a match list screen: the rows to draw, the data resource behind them, the refresh
 * status, the round title and the bottom padding.
 */
package com.belderex.competitionfeature.model

import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belderex.core.base.util.DataResource

/**
 * Competition id, initial round, rows, resource, refresh flag and refresh time have no defaults,
 * so callers must pass them; the resource may also be null.
 */
data class MatchesScreenUIState(
    val competitionId: Int,
    val initialRound: Int,
    val showMatchGroupHeader: Boolean = true,
    val screenName: String = "competition_matches",
    val listItems: List<UniversalListUIModel>,
    val resource: DataResource<UniversalWrapperDomainModel>?,
    val currentRoundTitle: String = "",
    val isRefreshing: Boolean,
    val refreshTime: Int,
    val bottomPadding: Dp = 0.dp
)
