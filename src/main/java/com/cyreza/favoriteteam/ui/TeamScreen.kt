/*
 * Shows a team's match list, driven by state from a Hilt-provided view model. On create, it passes
 * the team id and name to the view model. On resume, it logs a page impression, and it refreshes
 * on a timer whose interval comes from state. Whenever the list items change, an effect scrolls to
 * the entry after the first match card flagged for scrolling, but only while a saveable flag
 * allows it. That flag is set again by the refresh button and cleared on pause or once a scroll
 * starts.
 */
package com.cyreza.favoriteteam.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.core.base.util.DataResource
import com.belderex.feature.home.ui.model.RefreshBtn
import com.belderex.ui.R
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.composition_locals.LocalNavigationController
import com.cyreza.core.team.ui.components.TeamMatchesCardUIModel
import com.cyreza.core.ui.components.EmptyState
import com.cyreza.core.ui.components.InfiniteTimer
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.old_universal_list.RefreshAction
import com.cyreza.core.universallist.ui.components.NewUniversalList
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.launch

@Composable
fun TeamScreen(
    teamName: String = "",
    gUid: String = ""
) {
    val navController = LocalNavigationController.current.navController
    val viewModel: TeamViewModel = hiltViewModel()
    val state by viewModel.state.collectAsStateWithLifecycle()
    val scrollState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // A plain local rather than remembered state, so it holds a value only within the effect run
    // that assigns it.
    var scrollPosition = -1
    // Survives configuration changes; when true, the next list update may auto-scroll, and
    // pressing refresh sets it back to true.
    var scrollOnFirstUse by rememberSaveable { mutableStateOf(true) }
    // Remembered only for this composition; it makes only the first auto-scroll animate.
    var scrolledToMatch by remember { mutableStateOf(false) }

    // Pausing clears the scroll flag, so coming back to the screen does not scroll the list again;
    // the impression logged on resume uses the team id held in state at that moment.
    ComposeLifecycle(
        onCreate = { viewModel.setTeam(gUid, teamName) },
        onResume = {
            viewModel.analytics.logPageImpression(
                "team_matches",
                viewModel.getOrigin(),
                state.teamUUID
            )
        },
        onPause = { scrollOnFirstUse = false }
    )

    // Calls refresh(false) every state.refreshTime seconds.
    InfiniteTimer(intervalSeconds = state.refreshTime) { viewModel.refresh(false) }

    // Scrolls once to the entry following the first flagged match card.
    LaunchedEffect(key1 = state.listItems) {
        // This is -1 when no card is flagged, which skips the scroll; a flagged card at index 3
        // makes the target index 4.
        scrollPosition =
            state.listItems.indexOfFirst { it is TeamMatchesCardUIModel && it.data.scrollTo }
        if (scrollOnFirstUse && scrollPosition != -1) {
            // Cleared before launching, so a further listItems change cannot start a second
            // scroll.
            scrollOnFirstUse = false
            coroutineScope.launch {
                // Waits one frame so the scroll runs after the list has been given the new items.
                awaitFrame()
                // The first scroll animates; later ones, such as after a refresh, jump instantly.
                if (scrolledToMatch) {
                    scrollState.scrollToItem(scrollPosition + 1)
                } else {
                    scrollState.animateScrollToItem(scrollPosition + 1)
                    scrolledToMatch = true
                }
            }
        }
    }
    Scaffold(
        topBar = {
            CyreZaAppBar(
                navController = navController,
                title = state.teamName,
                actions = {
                    RefreshAction(
                        refreshing = state.isRefreshing,
                        onClick = {
                            scrollOnFirstUse = true
                            viewModel.onIntent(RefreshBtn)
                        }
                    )
                },
                showBackButton = true
            )
        },
        containerColor = CyreZaTheme.colors.background
    ) { padding: PaddingValues ->
        Box(
            modifier = Modifier
                .padding(padding)
        ) {
            // The bottom adds the scaffold's bottom padding to 16dp, so a 24dp inset gives 40dp.
            val contentPadding = PaddingValues(
                top = 16.dp,
                bottom = 16.dp + padding.calculateBottomPadding()
            )
            // Loading and error flags come from the resource's type; remembering the method
            // reference keyed on the view model keeps the same callback across recompositions.
            NewUniversalList(
                isRefreshing = state.isRefreshing,
                isLoading = state.resource is DataResource.Loading,
                hasError = state.resource is DataResource.Error,
                onIntent = remember(viewModel) { viewModel::onIntent },
                listItems = state.listItems,
                listState = scrollState,
                contentPadding = contentPadding,
                noDataContent = { TeamEmptyState() },
                screenName = "team_matches",
            )
        }
    }
}

@Composable
private fun TeamEmptyState() {
    // Dark mode with customized colors uses the dark alternate icon; otherwise dark mode uses the
    // dark icon, and light mode uses the alternate or plain icon depending on the same flag.
    EmptyState(
        title = stringResource(id = R.string.empty_state_title),
        subtitle = stringResource(id = R.string.empty_state_description),
        iconRes =
            when {
                CyreZaTheme.colors.isDarkMode -> {
                    if (CyreZaTheme.colors.customized) R.drawable.empty_state_dark_alternate
                    else R.drawable.empty_state_dark
                }

                else -> {
                    if (CyreZaTheme.colors.customized) R.drawable.empty_state_alternate
                    else R.drawable.empty_state
                }
            }
    )
}
