/*
 * Immutable state for the match details page, with its rows, match, penalties, refresh and error
 * flags.
 */
package com.belderex.matchdetails.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

data class MatchDetailsPageUiState(
    val items: List<UniversalListUIModel> = emptyList(),
    val match: UniversalDomainModel.Match? = null,
    val penalties: UniversalDomainModel.MatchPenalties? = null,
    val refreshTime: Int = 0,
    val isRefreshing: Boolean = true,
    val isError: Boolean = false,
)
