/*
 * Converts a domain match into a match row state and turns a row back into a navigation model.
 * createMatchRow builds the home and away team entries, computes the status state and can fetch an
 * in-match content ad. toMatchDetailsNavModel copies the row's match fields for the details
 * screen.
 */
package com.belderex.feature.home.ui.model

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.navigation.MatchDetailsNavModel
import com.belderex.feature.home.domain.usecase.GetInMatchContentAdUseCase

/**
 * Arguments are positional, so their order must match the parameter order of
 * MatchDetailsNavModel's constructor.
 */
fun MatchRowUIState.toMatchDetailsNavModel() =
    MatchDetailsNavModel(
        match.competitionId,
        match.seasonId,
        match.roundId,
        match.homeTeamName,
        match.homeTeamLogo,
        match.awayTeamName,
        match.awayTeamLogo,
        match.status,
        match.startTime,
        match.winner,
        match.competitionName,
        match.competitionLogo,
        match.countryName,
        match.countryFlag,
        match.venue,
        match.startDate,
    )

fun UniversalDomainModel.Match.createMatchRow(
    getInMatchContentAdUseCase: GetInMatchContentAdUseCase? = null,
    globalAdId: Int = -1,
    previousMatch: MatchRowUIState? = null,
    isManualRefresh: Boolean = false,
): MatchRowUIState {
    // winner 1 marks the home team, 2 marks the away team, and any other value marks neither.
    val homeTeam = HomeMatchTeam(
        homeTeamName,
        homeTeamId,
        isWinner = winner == 1,
    )
    val awayTeam = AwayMatchTeam(
        awayTeamName,
        awayTeamId,
        isWinner = winner == 2,
    )

    val statusUiState = this.toMatchStatusUiState()

    // Without a use case the row has no ad card; previousMatch and isManualRefresh pass through
    // unchanged, and globalAdId defaults to -1.
    val contentAdCard = getInMatchContentAdUseCase?.execute(matchId, globalAdId, previousMatch, isManualRefresh)

    return MatchRowUIState(
        homeTeam = homeTeam,
        awayTeam = awayTeam,
        match = this,
        contentAdCard = contentAdCard,
        statusUiState = statusUiState,

    )
}
