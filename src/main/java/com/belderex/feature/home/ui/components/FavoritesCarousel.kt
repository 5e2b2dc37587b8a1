/*
 * Renders the home screen's horizontally scrolling favorites row from a HomeScreenUIState and
 * turns every click into a UniversalListIntent passed to onIntent. Items appear in a fixed order:
 * an optional vertical-video flame icon, an optional favorite-team chip, one chip per favorite
 * competition, then an add chip when at most one competition is shown. The scroll position lives
 * in listState, which callers can hoist to keep or control it across recompositions.
 */
package com.belderex.feature.home.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.cyreza.core.universallist.ui.model.OpenCompetition
import com.cyreza.core.universallist.ui.model.OpenLeaguesScreen
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.belderex.feature.home.ui.model.HomeScreenUIState
import com.belderex.feature.home.ui.model.OnFavoriteCompetitionChipClicked
import com.belderex.feature.home.ui.model.OnVerticalVideoFlameClicked
import com.belderex.ui.composition_locals.LocalHorizontalPadding
import com.cyreza.core.competition.ui.components.FavoriteCompetitionChip
import com.cyreza.core.competition.ui.model.toNavModel
import com.cyreza.core.ui.components.Chip
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Stateless apart from listState; every visible item is derived from state on each recomposition.
 */
@Composable
fun FavoritesCarousel(
    modifier: Modifier = Modifier,
    state: HomeScreenUIState,
    onIntent: (UniversalListIntent) -> Unit,
    listState: LazyListState = rememberLazyListState()
) {
    // Read once here so the add chip's border can switch between 20%-alpha white on dark themes
    // and 20%-alpha black on light ones.
    val isDark = CyreZaTheme.colors.isDark
    // Horizontal padding adds 8.dp to the composition-local padding, so a local value of 16.dp
    // gives 24.dp at each end.
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .background(CyreZaTheme.colors.surface),
        state = listState,
        contentPadding = PaddingValues(
            horizontal = 8.dp + LocalHorizontalPadding.current,
            vertical = 16.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Kept first in the row; isSelected mirrors whether unwatched vertical videos exist.
        if (state.showVerticalVideoIcon) {
            item {
                VerticalVideoFlameIcon(
                    isSelected = state.hasUnwatchedVerticalVideos,
                    onClick = { onIntent(OnVerticalVideoFlameClicked) }
                )
            }
        }

        // Added only when a favorite team is set; onIntent is forwarded unchanged so the chip
        // emits its own intents.
        state.favoriteTeam?.let {
            item {
                FavoriteTeamChip(
                    modifier = Modifier.size(48.dp),
                    model = it,
                    onChipClick = onIntent
                )
            }
        }

        if (state.favoriteCompetitions.isNotEmpty()) {
            items(state.favoriteCompetitions) {
                // A click sends two intents in order: navigation to the competition first, then
                // the chip-click event.
                FavoriteCompetitionChip(
                    competition = it,
                    onClick = {
                        onIntent(OpenCompetition(it.toNavModel()))
                        onIntent(OnFavoriteCompetitionChipClicked)
                    }
                )
            }
        }
        // Zero competitions show only the add chip, one shows its chip followed by the add chip,
        // and two or more hide it.
        if (state.favoriteCompetitions.size <= 1) {
            item {
                Chip(
                    color = CyreZaTheme.colors.surface,
                    borderColor = if (isDark) Color.White.copy(0.2f) else Color.Black.copy(
                        0.2f
                    ),
                    modifier = Modifier.width(88.dp),
                    onClick = { onIntent(OpenLeaguesScreen()) },
                    content = {
                        Icon(
                            imageVector = Icons.Default.Add,
                            contentDescription = ""
                        )
                    }
                )
            }
        }
    }
}
