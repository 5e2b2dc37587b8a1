/*
 * Shows the favorite-team picker as one of three states: a spinner while loading, an empty-state
 * message with a contact button, or a horizontal row of team chips. An effect keyed on the team
 * list scrolls the row toward the selected team. Chip clicks send a SetChosenTeam intent and then
 * hide the keyboard and clear focus. The empty-state button sends OnMessageUsClicked. The row
 * starts with an empty item, so each chip sits one lazy index after its list position, and the
 * scroll effect adds that offset.
 */
package com.cyreza.choosefavoriteteam.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyreza.choosefavoriteteam.ui.model.ChooseFavoriteTeamIntent
import com.cyreza.choosefavoriteteam.ui.model.ChooseFavoriteTeamUiModel
import com.cyreza.choosefavoriteteam.ui.model.FavoriteTeamState
import com.cyreza.core.ui.components.LoadingSpinner
import com.cyreza.core.ui.components.button.SmallButton
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.feature.choosefavoriteteam.R

/**
 * A caller may pass its own listState so it can read or drive the row's scroll position. Otherwise
 * a remembered state is used.
 */
@Composable
internal fun ChooseFavoriteTeamCarousel(
    teams: List<ChooseFavoriteTeamUiModel>,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    isLoading: Boolean = false,
    onIntent: (ChooseFavoriteTeamIntent) -> Unit = {},
) {
    // The keyboard controller and focus manager are read during composition. The chip click
    // lambdas run outside composition and cannot read these locals themselves.
    val keyboardController = androidx.compose.ui.platform.LocalSoftwareKeyboardController.current
    val focusManager = androidx.compose.ui.platform.LocalFocusManager.current

    // The effect restarts whenever a different teams list arrives, such as after a selection
    // change.
    LaunchedEffect(teams) {
        try {
            // The +1 maps a list position to its lazy-row index because the empty leading item
            // takes index 0. For example, a selected team at list position 2 is lazy item 3. When
            // nothing is selected, -1 is kept unchanged.
            val selectedIndex = teams.indexOfFirst { it.state == FavoriteTeamState.SELECTED }
                .let { if (it == -1) it else it + 1 }
            if (selectedIndex != -1) {
                val isAlreadyVisible =
                    listState.layoutInfo.visibleItemsInfo
                        .map { it.index }
                        .contains(selectedIndex)
                // If no items are laid out yet, firstOrNull gives null, so this is false.
                val isFirstVisible =
                    listState.layoutInfo.visibleItemsInfo
                        .firstOrNull()
                        ?.index == selectedIndex

                // 1. Does NOT scroll if selectedIndex is visible but not at the beginning
                // 2. Scrolls to position selectedIndex at the beginning if not visible or already at beginning
                if (!(isAlreadyVisible && !isFirstVisible)) {
                    // This call suspends until the scroll animation ends. If teams changes before
                    // then, the effect is cancelled and restarted.
                    listState.animateScrollToItem(selectedIndex)
                }
            }
        } catch (cancellationException: Throwable) {
            // Do nothing
        }
    }

    // The loading state wins over both the empty and list states. Its fixed 132dp height is used
    // whatever the team list holds.
    if (isLoading) {
        Box(
            modifier =
                modifier
                    .fillMaxWidth()
                    .height(132.dp),
            contentAlignment = Alignment.Center,
        ) {
            LoadingSpinner(
                modifier = Modifier.align(Alignment.Center),
            )
        }
    } else {
        // The empty state is reached only when loading is false and the list has no teams.
        if (teams.isEmpty()) {
            Column(
                modifier =
                    modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.j),
                    color = CyreZaTheme.colors.onSurface,
                    style = CyreZaTheme.typography.titleMedium,
                    textAlign = TextAlign.Center,
                )
                Spacer(
                    modifier = Modifier.size(12.dp),
                )
                // This button is the only action offered in the empty state.
                SmallButton(
                    text = stringResource(R.string.d),
                    onClick = { onIntent(ChooseFavoriteTeamIntent.OnMessageUsClicked) },
                )
            }
        } else {
            LazyRow(
                modifier =
                    modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
            ) {
                // This empty leading item holds lazy index 0, which is the reason for the +1
                // offset in the scroll effect.
                item {
                }
                // Keys come from teamUuid, falling back to the item's index when the uuid is
                // empty. Each chip except the last gets 12dp of end padding, and contentPadding
                // supplies the outer edges.
                itemsIndexed(
                    items = teams,
                    key = { index, item -> item.teamUuid.ifEmpty { index.toString() } },
                ) { index, item ->
                    ChooseFavoriteTeamChip(
                        team = item,
                        onClick = {
                            onIntent(ChooseFavoriteTeamIntent.SetChosenTeam(item))
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        },
                        modifier =
                            Modifier.padding(
                                end = if (index == teams.lastIndex) 0.dp else 12.dp,
                            ),
                    )
                }
            }
        }
    }
}
