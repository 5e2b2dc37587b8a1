/*
 * Renders one association as an expandable card whose body lists its competitions, each as a
 * header row followed by that competition's match rows. Every user action becomes a
 * UniversalListIntent passed to onIntent. The composable keeps no state of its own, so all
 * expansion and badge flags come from AssociationCardUIState. Each tap on a competition or a match
 * emits two intents in a fixed order: a navigation intent first, then a second intent with no
 * arguments.
 */
package com.cyreza.core.association.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belderex.feature.home.ui.model.OnExpandableAssociationHeaderClicked
import com.belderex.feature.home.ui.model.OnMatchDetailsClicked
import com.cyreza.core.universallist.ui.model.OpenCompetition
import com.cyreza.core.universallist.ui.model.OpenMatchDetails
import com.belderex.core.universalist.ToggleAssociationCard
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.belderex.ui.basics.associationIcon
import com.belderex.ui.basics.competitionIcon
import com.cyreza.core.association.ui.model.AssociationCardUIState
import com.cyreza.core.competition.ui.model.toNavModel
import com.cyreza.core.match.ui.components.MatchRow
import com.cyreza.core.match.ui.model.toMatchDetailsNavModel
import com.cyreza.core.ui.components.divider.Divider
import com.cyreza.core.ui.components.expandable_card.ExpandableCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun ExpandableAssociationCard(
    state: AssociationCardUIState,
    onIntent: (UniversalListIntent) -> Unit,
) {
    // The card's flags are passed straight through. enabled comes from hasRunningMatch, and
    // visible is true only while the card is collapsed and showNewBadge is set, so when expanded
    // is true it is false whatever the badge flag says. The header click sends
    // ToggleAssociationCard with the card key and the current expanded value, which is the state
    // from before the toggle.
    ExpandableCard(
        expanded = state.expanded,
        icon = { associationIcon(associationId = state.associationId) },
        leadingHeaderTitle = state.title,
        changedFlags = state.competitionTotal,
        content = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Every competition, including the first, starts with a Divider, then a 52dp
                // header row, then one MatchRow per match in list order. An empty competitions
                // list leaves the column empty.
                state.competitions.forEach { competition ->
                    Divider()
                    Row(
                        modifier = Modifier.height(52.dp).padding(end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Only this inner row (icon, name and dot) is clickable, not the round
                        // name. Because clickable comes before padding in the chain, the 16dp
                        // horizontal padding is part of the touch area.
                        Row(
                            modifier = Modifier
                                .clickable {
                                    // OpenCompetition is always emitted before
                                    // OnExpandableAssociationHeaderClicked.
                                    onIntent(
                                        OpenCompetition(competition.toNavModel()),
                                    )
                                    onIntent(OnExpandableAssociationHeaderClicked)
                                }
                                .padding(horizontal = 16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            competitionIcon(Modifier.padding(end = 8.dp).size(20.dp), competition.competitionId)
                            Text(text = competition.name, style = CyreZaTheme.typography.body, color = CyreZaTheme.colors.textPrimary)
                            // The dot is composed only for competitions flagged showNewBadge. It
                            // then fades in and out with the card's expanded flag rather than with
                            // a flag of its own.
                            if (competition.showNewBadge) {
                                AnimatedVisibility(
                                    visible = state.expanded,
                                    enter = fadeIn(),
                                    exit = fadeOut(),
                                ) {
                                    // Small marker next to the competition name
                                    Box(
                                        Modifier
                                            .padding(start = 6.dp)
                                            .size(6.dp)
                                            .background(CyreZaTheme.colors.textPrimary, CircleShape),
                                    )
                                }
                            }
                        }
                        // This weighted empty box takes all leftover width and pushes the round
                        // name to the right edge, where the outer row's 16dp end padding keeps it
                        // off the border.
                        Box(Modifier.weight(1f))
                        Text(text = competition.roundName, style = CyreZaTheme.typography.body, color = CyreZaTheme.colors.textPrimary)
                    }
                    // Match taps follow the same order as competition taps: OpenMatchDetails with
                    // the converted nav model, then OnMatchDetailsClicked.
                    competition.matches.forEach { match ->
                        MatchRow(
                            state = match,
                            onClick = {
                                onIntent(
                                    OpenMatchDetails(match.toMatchDetailsNavModel()),
                                )
                                onIntent(OnMatchDetailsClicked)
                            },
                        )
                    }
                }
            }
        },
        enabled = state.hasRunningMatch,
        visible = !state.expanded && state.showNewBadge,
        headerClick = { onIntent(ToggleAssociationCard(state.cardKey, state.expanded)) },
    )
}
