/*
 * Draws one association's competitions as a card whose header shows the association icon, name and
 * competition count, and whose body lists a LeagueItem per competition. The caller owns expansion:
 * a header tap only reports through onToggleExpanded and onExpandedChange. The card opens or
 * closes only when a new expanded value arrives, which the effect copies into a remembered
 * MutableTransitionState that BaseExpandableCard animates from.
 */
package com.belderex.homefeature.leagues.ui.components

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belderex.core.intOrNegativeOne
import com.belderex.core.models.coredata.Competition
import com.belderex.core.stringOrEmpty
import com.belderex.homefeature.models.AssociationGroup
import com.belderex.ui.basics.associationIcon
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.components.expandable_card.BaseExpandableCard
import com.cyreza.core.ui.components.expandable_card.ExpandableCardHeaderCount
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * League group with header and expandable list of competitions.
 */
@Composable
fun LeagueGroupItem(
    associationGroup: AssociationGroup,
    modifier: Modifier = Modifier,
    initiallyExpanded: Boolean = false,
    expanded: Boolean = initiallyExpanded,
    onToggleExpanded: (Int) -> Unit,
    onNavigateToNotifications: (Int) -> Unit,
    onNavigateToCompetition: (Int, String) -> Unit,
    onToggleFavorite: (Competition) -> Unit,
    favoriteCompetitions: List<Competition>,
    onExpandedChange: ((Boolean) -> Unit)? = null
) {
    // This value keys the remembered state and the effect, picks the icon, and is what
    // onToggleExpanded receives.
    val groupId = associationGroup.association.id.intOrNegativeOne()

    // The state is remembered per group id, so a different group in this slot gets a fresh state
    // instead of inheriting the previous one. Current and target both start at expanded, so the
    // first frame shows the final state with no animation, and later changes reach it only through
    // the effect below.
    val expandedState = remember(groupId) { MutableTransitionState(expanded) }

    // This re-runs whenever `expanded` changes. Setting targetState animates toward the new value
    // instead of jumping. The check skips the write when the state already targets that value.
    LaunchedEffect(groupId, expanded) {
        if (expandedState.targetState != expanded) {
            expandedState.targetState = expanded
        }
    }
    // This does not touch expandedState, so the card moves only once the caller passes a new
    // expanded. The reported value negates currentState, which stays at the old value while an
    // animation runs: a tap during opening from collapsed reports true again.
    val toggle = {
        onToggleExpanded(groupId)
        onExpandedChange?.invoke(!expandedState.currentState)
    }

    SquareCard(
        modifier = modifier.padding(bottom = 8.dp)
    ) {
        BaseExpandableCard(
            header = {
                Row(
                    modifier = Modifier
                        .clickable { toggle() }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    associationIcon(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(20.dp),
                        associationId = groupId
                    )
                    Text(
                        text = associationGroup.association.name.stringOrEmpty(),
                        color = CyreZaTheme.colors.textPrimary,
                        style = CyreZaTheme.typography.body
                    )

                    // This takes the free width so the count sits at the right edge.
                    Box(modifier = Modifier.weight(1f))

                    // The count is active only while the settled state is collapsed.
                    ExpandableCardHeaderCount(
                        isActive = expandedState.currentState.not(),
                        count = associationGroup.competitions.size,
                        false
                    )
                }
            },
            content = {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // A competition counts as a favourite when any entry in favoriteCompetitions
                    // has the same id, which is a linear scan per row. The index is passed as
                    // showDivider, so the first row gets 0.
                    associationGroup.competitions.forEachIndexed { index, competition ->
                        val isFaved = favoriteCompetitions.any { it.id == competition.id }
                        LeagueItem(
                            showDivider = index,
                            competition = competition,
                            isFavorite = isFaved,
                            onNavigateToNotifications = onNavigateToNotifications,
                            onNavigateToCompetition = onNavigateToCompetition,
                            onToggleFavorite = onToggleFavorite
                        )
                    }
                }
            },
            expandedState = expandedState
        )
    }
}
