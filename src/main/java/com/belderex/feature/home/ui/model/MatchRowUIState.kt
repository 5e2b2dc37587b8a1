package com.belderex.feature.home.ui.model

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.cyreza.ads.ui.model.ContentAdCardUIModel

/**
 * Immutable snapshot for a single match card row.
 */
data class MatchRowUIState(
    val homeTeam: HomeMatchTeam,
    val awayTeam: AwayMatchTeam,
    val match: UniversalDomainModel.Match,
    val contentAdCard: ContentAdCardUIModel? = null,
    val statusUiState: MatchStatusUiState = match.toMatchStatusUiState(),

    )
