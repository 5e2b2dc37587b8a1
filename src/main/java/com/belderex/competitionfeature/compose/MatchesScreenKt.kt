/*
 * Shows a competition's matches as a refreshable list with a round-title header and an empty
 * state, all drawn from a MatchesScreenUIState passed in by the caller. Each user intent and each
 * timer tick goes out as a UniversalListIntent through the single onAction callback, so the screen
 * keeps no list data of its own. In this file the RoundsViewModel is only initialised, keyed by
 * competition, and is never read during composition. The header's clickable label and the empty
 * state's action both send the same OpenRoundsPicker("rounds_edit") intent.
 */
package com.belderex.competitionfeature.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.competitionfeature.model.MatchesScreenUIState
import com.belderex.competitionfeature.view_models.RoundsViewModel
import com.belderex.core.R
import com.belderex.core.base.util.DataResource
import com.belderex.feature.home.ui.model.AutoRefresh
import com.cyreza.core.universallist.ui.model.OpenRoundsPicker
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.belderex.ui.R as UiR
import com.belderex.ui.composition_locals.LocalContentPadding
import com.cyreza.core.ui.components.EmptyState
import com.cyreza.core.ui.components.InfiniteTimer
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.ui.components.NewUniversalListContent

/**
 * The view model defaults to the Hilt-provided RoundsViewModel, and its init call is the only
 * thing done with it here.
 */
@Composable
fun MatchesScreen(
    state: MatchesScreenUIState,
    onAction: (UniversalListIntent) -> Unit,
    viewModel: RoundsViewModel = hiltViewModel<RoundsViewModel>()
) {
    // Because the key holds only the competition id, init runs once per competition.
    // Recompositions with the same id skip it, and a new id restarts the effect with that id. A
    // change to initialRound alone does not call init again.
    LaunchedEffect(key1 = "matches_screen_${state.competitionId}") {
        viewModel.init(competitionId = state.competitionId, roundOverride = state.initialRound)
    }
    // Remembered here and handed to the list so the scroll position lasts across recompositions of
    // this screen.
    val listState = rememberLazyListState()
    Box(modifier = Modifier.fillMaxSize()) {
        // Each timer tick is turned into an AutoRefresh intent, paced by state.refreshTime.
        InfiniteTimer(intervalSeconds = state.refreshTime) {
            onAction(AutoRefresh)
        }
        // Loading and error come straight from the resource subtype, so any other subtype sets
        // both to false, while refreshing comes separately from isRefreshing. Bottom padding is a
        // fixed 16 dp plus the state's value, for example 16 + 56 = 72 dp.
        NewUniversalListContent(
            refreshing = state.isRefreshing,
            loading = state.resource is DataResource.Loading,
            error = state.resource is DataResource.Error,
            onIntent = { intent ->
                onAction(intent)
            },
            items = state.listItems,
            listState = listState,
            bottomPadding = 16.dp + state.bottomPadding,
            header = {
                matchesHeader(
                    currentRoundTitle = state.currentRoundTitle,
                    onIntent = onAction
                )
            },
            emptyState = {
                emptyState(onIntent = onAction)
            },
            testTagId = "competition_matches",
        )
    }
}

@Composable
private fun matchesHeader(
    currentRoundTitle: String,
    onIntent: (UniversalListIntent) -> Unit
) {
    // The 74 dp row aligns its children to the bottom. The title takes the remaining width through
    // weight(1f) and is cut to one ellipsized line, so a long round name cannot crowd out the
    // picker label. The picker box fills the full row height, which gives it a taller tap area.
    Row(
        modifier = Modifier
            .padding(horizontal = LocalContentPadding.current)
            .height(74.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // Round Title
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 16.dp, start = 16.dp),
            text = currentRoundTitle,
            style = CyreZaTheme.typography.title,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )

        // Clickable area that opens the rounds picker
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterVertically)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = { onIntent(OpenRoundsPicker("rounds_edit")) }
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The 20 dp bottom padding, against 16 dp on the title, places this label within the
            // bottom-centred box.
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 20.dp),
                text = stringResource(R.string.w),
                color = CyreZaTheme.colors.accent,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun emptyState(
    onIntent: (UniversalListIntent) -> Unit
) {
    // The action sends the same rounds-picker intent as the header label.
    EmptyState(
        modifier = Modifier.padding(horizontal = 16.dp),
        title = stringResource(UiR.string.d),
        subtitle = stringResource(UiR.string.c),
        actionLabel = stringResource(UiR.string.b),
        imageRes = if (CyreZaTheme.colors.isDark) {
            // Two theme flags choose one of four drawables: dark with high contrast gives p and
            // dark without gives r, while light with high contrast gives o and light without gives
            // q.
            if (CyreZaTheme.colors.isHighContrast) UiR.drawable.p else UiR.drawable.r
        } else {
            if (CyreZaTheme.colors.isHighContrast) UiR.drawable.o else UiR.drawable.q
        },
        onAction = { onIntent(OpenRoundsPicker("rounds_edit")) }
    )
}
