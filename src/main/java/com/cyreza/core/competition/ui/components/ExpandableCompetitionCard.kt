/*
 * Renders a competition as an expandable card: the header opens the competition, the toggle
 * reports the card's expansion state, and the body lists one match row per entry in state.matches.
 * Every interaction becomes UniversalListIntent values sent through onIntent. Header and match
 * clicks each send two intents in a fixed order, first a navigation intent carrying a nav model
 * built from the state and then a click intent.
 */
package com.cyreza.core.competition.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import com.belderex.feature.home.ui.model.OnExpandableCompetitionHeaderClicked
import com.belderex.feature.home.ui.model.OnMatchDetailsClicked
import com.cyreza.core.universallist.ui.model.OpenCompetition
import com.cyreza.core.universallist.ui.model.OpenMatchDetails
import com.belderex.core.universalist.ToggleCompetitionCard
import com.belderex.ui.basics.competitionIcon
import com.cyreza.core.competition.ui.model.CompetitionCardUIState
import com.cyreza.core.competition.ui.model.toNavModel
import com.cyreza.core.match.ui.components.MatchRow
import com.cyreza.core.match.ui.model.toMatchDetailsNavModel
import com.cyreza.core.ui.components.expandable_card.ExpandableCard
import com.cyreza.core.universallist.ui.model.UniversalListIntent

@Composable
fun ExpandableCompetitionCard(
    state: CompetitionCardUIState,
    onIntent: (UniversalListIntent) -> Unit
) {
    // Keyed on onIntent and state, so a new lambda is built whenever either changes and the
    // captured state is never stale.
    val onHeaderClick = remember(onIntent, state) {
        {
            onIntent(OpenCompetition(state.toNavModel()))
            onIntent(OnExpandableCompetitionHeaderClicked)
        }
    }
    // isExpanded carries the current value, not the toggled one, so whoever handles
    // ToggleCompetitionCard must flip it itself.
    val onToggle = remember(onIntent, state) {
        {
            onIntent(
                ToggleCompetitionCard(
                    cardKey = state.cardKey,
                    isExpanded = state.expanded
                )
            )
        }
    }
    ExpandableCard(
        expanded = state.expanded,
        icon = {
            competitionIcon(competitionId = state.competitionId)
        },
        headerClick = onHeaderClick,
        toggle = onToggle,
        leadingHeaderTitle = state.name,
        subtitle = state.roundName,
        changedFlags = state.matchCount,
        enabled = state.hasRunningMatch,
        visible = state.showNewBadge
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // remember inside the loop is tied to call position. Because it is keyed on matchRow,
            // a different row arriving at the same position gets a fresh lambda instead of reusing
            // one that captured the old match.
            state.matches.forEach { matchRow ->
                val onClick = remember(onIntent, matchRow) {
                    {
                        onIntent(OpenMatchDetails(matchRow.toMatchDetailsNavModel()))
                        onIntent(OnMatchDetailsClicked)
                    }
                }
                MatchRow(
                    state = matchRow,
                    onClick = onClick
                )
            }
        }
    }
}
