/*
 * Renders MatchesCard with three rows from one matchday, each a MatchRowUIState that pairs home
 * and away team objects with a UniversalDomainModel.Match. The rows go into the card state in
 * declaration order. The tenth positional argument of each match is the current time minus 7200000
 * ms, minus 3600000 ms and plus 3600000 ms. That places the rows two hours back, one hour back and
 * one hour ahead, so one card mixes past and future times.
 */
package com.cyreza.core.match.ui.components

import androidx.compose.runtime.Composable
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.cyreza.core.match.ui.model.AwayMatchTeam
import com.cyreza.core.match.ui.model.HomeMatchTeam
import com.cyreza.core.match.ui.model.MatchCardUiState
import com.cyreza.core.match.ui.model.MatchRowUIState

object MatchesCardLambda3 {
    @Composable
    fun render() {
        // This value is used only for the card-level timestamp. Each Match takes its own
        // System.currentTimeMillis() reading, so the offsets are measured from a separate clock
        // reading. Every recomposition recomputes all of them.
        val timestamp = System.currentTimeMillis()

        
        // Only this row marks a team as starred, namely the home side. The fourth and fifth
        // positional values, 1 and 2, repeat the team logo numbers, a pattern all three rows
        // follow.
        val match1Row = MatchRowUIState(
            homeTeam = HomeMatchTeam(
                ejlId = "Arsenal",
                logo = 1,
                isStarredTeam = true
            ),
            awayTeam = AwayMatchTeam(
                ejlId = "Chelsea",
                logo = 2,
                isStarredTeam = false
            ),
            match = UniversalDomainModel.Match(
                1L,
                "Arsenal",
                3,
                1,
                2,
                "Chelsea",
                1,
                11,
                0L,
                System.currentTimeMillis() - 7200000,
                1,
                1,
                true,
                true,
                true,
                true,
                "Matchday 15",
                15,
                15,
                1,
                "Premier League",
                emptyList(),
                p1PenaltyGoals = 0,
                p2PenaltyGoals = 0,
                matchIdentityString = "match_1",
                info = null,
                headerTitle = "Premier League - Matchday 15"
            )
        )
        
        // In this second row, the tenth positional value is one hour (3600000 ms) before now. Its
        // eleventh value is 0, where the first row has 1.
        val match2Row = MatchRowUIState(
            homeTeam = HomeMatchTeam(
                ejlId = "Liverpool",
                logo = 3,
                isStarredTeam = false
            ),
            awayTeam = AwayMatchTeam(
                ejlId = "Manchester City",
                logo = 4,
                isStarredTeam = false
            ),
            match = UniversalDomainModel.Match(
                2L,
                "Liverpool",
                1,
                3,
                4,
                "Manchester City",
                1,
                3,
                0L,
                System.currentTimeMillis() - 3600000,
                0,
                1,
                true,
                true,
                true,
                true,
                "Matchday 15",
                15,
                15,
                1,
                "Premier League",
                emptyList(),
                p1PenaltyGoals = 0,
                p2PenaltyGoals = 0,
                matchIdentityString = "match_2",
                info = null,
                headerTitle = "Premier League - Matchday 15"
            )
        )
        
        // The third row differs most: its time value is one hour ahead, and its seventh and eighth
        // values are 0 while the other rows pass nonzero numbers. The first three of its four
        // boolean flags are false, while both other rows set all four true.
        val match3Row = MatchRowUIState(
            homeTeam = HomeMatchTeam(
                ejlId = "Tottenham",
                logo = 5,
                isStarredTeam = false
            ),
            awayTeam = AwayMatchTeam(
                ejlId = "Manchester United",
                logo = 6,
                isStarredTeam = false
            ),
            match = UniversalDomainModel.Match(
                3L,
                "Tottenham",
                0,
                5,
                6,
                "Manchester United",
                0,
                0,
                0L,
                System.currentTimeMillis() + 3600000,
                0,
                1,
                false,
                false,
                false,
                true,
                "Matchday 15",
                15,
                15,
                1,
                "Premier League",
                emptyList(),
                p1PenaltyGoals = 0,
                p2PenaltyGoals = 0,
                matchIdentityString = "match_3",
                info = null,
                headerTitle = "Premier League - Matchday 15"
            )
        )
        
        // The tid is 15, the same number passed twice in each match's positional arguments, and
        // seasonName repeats the rows' headerTitle. The onIntent lambda ignores every intent.
        MatchesCard(
            state = MatchCardUiState(
                timestamp = timestamp,
                sid = 1,
                seasonName = "Premier League - Matchday 15",
                isReporter = true,
                roundName = "Today",
                tid = 15,
                tab = 1,
                nextRoundButtonTitle = "Matches",
                rows = listOf(match1Row, match2Row, match3Row)
            ),
            onIntent = { intent -> Unit 
            }
        )
    }
}
