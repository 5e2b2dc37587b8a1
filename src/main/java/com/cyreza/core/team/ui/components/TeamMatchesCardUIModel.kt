package com.cyreza.core.team.ui.components

import androidx.compose.runtime.Composable
import com.cyreza.core.match.ui.components.MatchesCard
import com.cyreza.core.match.ui.model.MatchCardUiState
import com.cyreza.core.team.ui.model.TeamMatchesCardUiState
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

/**
 * One competition's matches of a team (team page): competition name and round as the card
 * header, then the match rows. data.scrollTo marks the card the page scrolls to first.
 */
data class TeamMatchesCardUIModel(
    val data: TeamMatchesCardUiState,
    override var key: String,
) : UniversalListUIModel() {

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        MatchesCard(
            state = MatchCardUiState(
                kickOff = data.matches.firstOrNull()?.match?.kickOff ?: 0L,
                competitionId = data.competitionId,
                groupText = data.competitionName,
                showGroup = true,
                trailingText = data.groupTitle.ifBlank { data.roundTitle },
                roundOrder = data.roundNumber,
                groupNumber = data.groupNumber,
                screenName = "team_matches",
                matches = data.matches,
            ),
            onIntent = onIntent,
        )
    }
}
