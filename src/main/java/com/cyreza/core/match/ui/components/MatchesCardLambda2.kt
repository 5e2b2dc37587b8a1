/*
 * Renders MatchesCard with a single Arsenal–Chelsea row. Home and away team objects and a
 * UniversalDomainModel.Match are wrapped into one MatchRowUIState inside a MatchCardUiState. The
 * header values equal those of MatchesCardLambda1, so the two previews differ only in their row
 * list.
 */
package com.cyreza.core.match.ui.components

import androidx.compose.runtime.Composable
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.cyreza.core.match.ui.model.AwayMatchTeam
import com.cyreza.core.match.ui.model.HomeMatchTeam
import com.cyreza.core.match.ui.model.MatchCardUiState
import com.cyreza.core.match.ui.model.MatchRowUIState

object MatchesCardLambda2 {
    @Composable
    fun render() {
        // The card timestamp is read once here. The match below reads the clock separately, so the
        // two values need not be equal.
        val timestamp = System.currentTimeMillis()
        
        val matchTeam = HomeMatchTeam(
            ejlId = "Arsenal",
            logo = 1,
            isStarredTeam = false
        )
        
        val matchTeam2 = AwayMatchTeam(
            ejlId = "Chelsea",
            logo = 2,
            isStarredTeam = false
        )
        
        // Arguments are positional up to the named penalty fields. The fourth and fifth values, 1
        // and 2, equal the logo numbers given to the home and away team objects.
        val match = UniversalDomainModel.Match(
            1L,
            "Arsenal",
            2,
            1,
            2,
            "Chelsea",
            1,
            11,
            0L,
            System.currentTimeMillis(),
            1,
            1,
            true,
            true,
            true,
            true,
            "Round 1",
            1,
            1,
            1,
            "Premier League",
            emptyList(),
            p1PenaltyGoals = 0,
            p2PenaltyGoals = 0,
            matchIdentityString = "match_1",
            info = null,
            headerTitle = "Group A"
        )
        
        // The onIntent lambda ignores every intent, so interactions in this preview reach no
        // handler.
        MatchesCard(
            state = MatchCardUiState(
                timestamp = timestamp,
                sid = 1,
                seasonName = "Group A",
                isReporter = true,
                roundName = "Round 1",
                tid = 1,
                tab = 1,
                nextRoundButtonTitle = "Matches",
                rows = listOf(
                    MatchRowUIState(
                        homeTeam = matchTeam,
                        awayTeam = matchTeam2,
                        match = match
                    )
                )
            ),
            onIntent = { intent -> Unit 
            }
        )
    }
}
