/*
 * Renders MatchesCard with an empty rows list and fixed header values such as the season and round
 * names.
 */
package com.cyreza.core.match.ui.components

import androidx.compose.runtime.Composable
import com.cyreza.core.match.ui.model.MatchCardUiState

object MatchesCardLambda1 {
    @Composable
    fun render() {
        // The onIntent lambda ignores every intent it receives.
        MatchesCard(
            state = MatchCardUiState(
                timestamp = System.currentTimeMillis(),
                sid = 1,
                seasonName = "Group A",
                isReporter = true,
                roundName = "Round 1",
                tid = 1,
                tab = 1,
                nextRoundButtonTitle = "Matches",
                rows = emptyList()
            ),
            onIntent = { intent -> Unit 
            }
        )
    }
}
