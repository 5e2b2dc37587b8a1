/*
 * A composable function object that renders LeagueGroupItem collapsed, passing false for both
 * expansion flags along with no-op callbacks. Since taps are ignored and expanded never changes,
 * the card stays closed and its header count stays active.
 */
package com.belderex.homefeature.leagues.ui.components

import androidx.compose.runtime.Composable

import com.belderex.core.models.coredata.Competition
import com.belderex.homefeature.models.AssociationGroup

class LeagueGroupItemPreviewContent(
    private val group: AssociationGroup,
    private val favoriteCompetitions: List<Competition>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LeagueGroupItem(
            associationGroup = group,
            initiallyExpanded = false,
            expanded = false,
            onToggleExpanded = {},
            onNavigateToNotifications = {},
            onNavigateToCompetition = { _, _ -> },
            onToggleFavorite = {},
            favoriteCompetitions = favoriteCompetitions,
            onExpandedChange = {}
        )
    }
}
