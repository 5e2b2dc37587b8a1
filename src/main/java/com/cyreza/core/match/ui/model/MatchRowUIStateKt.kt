/*
 * Turns a match domain model into row UI state and turns that row back into the navigation model
 * for the details screen. createMatchRowUIState builds both team states, applies an optional
 * competition override, derives the status state and asks the use case for an in-match ad card.
 * toMatchDetailsNavModel reads only the row's match, copying its fields one by one.
 */
package com.cyreza.core.match.ui.model

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.navigation.MatchDetailsNavModel
import com.cyreza.core.match.domain.usecase.GetInMatchContentAdUseCase

/**
 * With no use case the row gets no ad card; globalAdId, previousMatch and isManualRefresh only
 * reach the use case, together with the match's contentAd.
 */
fun UniversalDomainModel.Match.createMatchRowUIState(
        getInMatchContentAdUseCase: GetInMatchContentAdUseCase? = null,
        globalAdId: Int = -1,
        previousMatch: MatchRowUIState? = null,
        isManualRefresh: Boolean = false,
        competitionId: Int? = null,
        showWinner: Boolean = false
): MatchRowUIState {
    // Winner 1 marks the home team and 2 the away team, and any other value marks neither; the
    // row-level showWinner is passed on separately. A competitionId of 12 yields a copy of the
    // match with 12, while null keeps this match.
    return MatchRowUIState(
            HomeMatchTeam(
                    name = homeTeamName,
                    teamId = homeTeamId,
                    showWinner = winner == 1
            ),
            AwayMatchTeam(
                    name = awayTeamName,
                    teamId = awayTeamId,
                    showWinner = winner == 2
            ),
            match = if (competitionId != null) this.copy(competitionId = competitionId) else this,
            showWinner = showWinner,
            statusUiState = this.toUiState(),
            contentAdCard = getInMatchContentAdUseCase?.createInMatchContentAd(
                    contentAd = contentAd,
                    globalAdId = globalAdId,
                    previousMatch = previousMatch,
                    isManualRefresh = isManualRefresh,
            ),
    )
}

/**
 * Because every value comes from match, a competitionId set by createMatchRowUIState carries over,
 * while team states and the ad card are dropped.
 */
fun MatchRowUIState.toMatchDetailsNavModel(): MatchDetailsNavModel =
        MatchDetailsNavModel(
                competitionId = this.match.competitionId,
                matchId = this.match.matchId,
                kickOff = this.match.kickOff,
                homeTeamName = this.match.homeTeamName,
                homeTeamGoals = this.match.homeTeamGoals,
                awayTeamName = this.match.awayTeamName,
                awayTeamGoals = this.match.awayTeamGoals,
                status = this.match.status,
                periodTime = this.match.periodTime,
                winner = this.match.winner,
                hasTicker = this.match.hasTicker,
                hasLineup = this.match.hasLineup,
                hasTable = this.match.hasTable,
                hasStats = this.match.hasStats,
                roundTitle = this.match.roundTitle,
                roundNumber = this.match.roundNumber,
                homeTeamId = this.match.homeTeamId,
                awayTeamId = this.match.awayTeamId,
                groupNumber = this.match.groupNumber,
                roundOrder = this.match.roundOrder,
                competitionName = this.match.competitionName,
                isTopMatchInCountries = this.match.isTopMatchInCountries,
                dayTimeStamp = this.match.dayTimeStamp,
                homeTeamPenalties = this.match.homeTeamPenalties,
                awayTeamPenalties = this.match.awayTeamPenalties,
                contentAd = this.match.contentAd,
                roundId = this.match.roundId,
                uid = this.match.uid,
                headerType = this.match.headerType,
                groupText = this.match.groupText,
                homeTeamAggregateGoals = this.match.homeTeamAggregateGoals,
                awayTeamAggregateGoals = this.match.awayTeamAggregateGoals
        )
