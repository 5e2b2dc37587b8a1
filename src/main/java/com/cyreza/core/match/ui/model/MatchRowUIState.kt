/*
 * Holds both team states, the match model, a winner flag and an optional ad card for one row;
 * status defaults to one derived from match.
 */
package com.cyreza.core.match.ui.model

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.cyreza.ads.ui.model.ContentAdCardUIModel

data class MatchRowUIState(
    val homeTeam: HomeMatchTeam,
    val awayTeam: AwayMatchTeam,
    val match: UniversalDomainModel.Match,
    val showWinner: Boolean = false,
    val contentAdCard: ContentAdCardUIModel? = null,
    val statusUiState: MatchStatusUiState = match.toUiState()
)
