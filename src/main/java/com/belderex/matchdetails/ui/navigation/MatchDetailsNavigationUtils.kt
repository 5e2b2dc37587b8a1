/*
 * Opens the match route from a MatchDetailsNavModel as an extension on NavController. The model's
 * fields are copied into a Match, which ScreenRoutes.matchRoute turns into a route together with
 * competitionId. That route and maxStackLimit are then handed to navigateClearingStack, which
 * decides how the back stack is trimmed.
 */
package com.belderex.matchdetails.ui.navigation

import androidx.navigation.NavController
import com.belderex.core.models.Match
import com.belderex.core.navigation.MatchDetailsNavModel
import com.belderex.core.navigation.navigateClearingStack
import com.belderex.navigation.ScreenRoutes

fun NavController.navigateToMatchDetails(
    matchDetailsNavModel: MatchDetailsNavModel,
    maxStackLimit: Int
) {
    // Inside with, the bare names below are read from matchDetailsNavModel. Each field keeps its
    // name except kickOff, which goes into kickOffTime, so a new field on either type has to be
    // added here by hand.
    with(matchDetailsNavModel){
        // maxStackLimit is passed through unchanged, and competitionId is given to the route
        // separately, not stored in the Match.
        navigateClearingStack(
            ScreenRoutes.matchRoute(
                competitionId = competitionId,
                match =
                    Match(
                        matchId = matchId,
                        homeTeamId = homeTeamId,
                        homeTeamName = homeTeamName,
                        homeTeamGoals = homeTeamGoals,
                        awayTeamId = awayTeamId,
                        awayTeamName = awayTeamName,
                        awayTeamGoals = awayTeamGoals,
                        status = status,
                        periodTime = periodTime,
                        winner = winner,
                        hasTicker = hasTicker,
                        hasLineup = hasLineup,
                        hasTable = hasTable,
                        hasStats = hasStats,
                        kickOffTime = kickOff,
                        roundTitle = roundTitle,
                        roundOrder = roundOrder,
                        groupText = groupText,
                        groupNumber = groupNumber,
                        roundId = roundId,
                        awayTeamPenalties = awayTeamPenalties,
                        homeTeamPenalties = homeTeamPenalties,
                        awayTeamAggregateGoals = awayTeamAggregateGoals,
                        homeTeamAggregateGoals = homeTeamAggregateGoals,
                        isTopMatchInCountries = isTopMatchInCountries,
                    )
            ),
            maxStackLimit
        )
    }
}
