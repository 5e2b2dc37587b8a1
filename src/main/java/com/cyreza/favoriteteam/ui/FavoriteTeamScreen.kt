/*
 * Shows a team's matches as a list of items built from the view model's filteredMatches, and
 * refreshes them from a timer, the app-bar action and pull-to-refresh. Every non-empty emission
 * replaces the list through buildListItems. While scrollPending is set, the next emission that
 * contains a header marked scrollTo scrolls the list to the item just after that header. The team
 * is chosen once through selectTeam(teamGuid), and the observer is added and removed together with
 * the composition.
 */
package com.cyreza.favoriteteam.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belderex.core.base.util.Resource
import com.belderex.core.models.Info
import com.belderex.core.models.coredata.ResponseData
import com.belderex.core.orDefault
import com.belderex.ui.R
import com.belderex.ui.appbar.RefreshAction
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.composition_locals.LocalNavController
import com.belderex.ui.emptystates.EmptyStateListItem
import com.belderex.ui.universal_list.UniversalList
import com.belderex.ui.universal_list.UniversalListItem
import com.cyreza.core.ui.components.InfiniteTimer
import com.cyreza.core.ui.components.PullToRefresh
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.favoriteteam.ui.components.FavoriteTeamHeaderListItem
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.launch

@Composable
fun FavoriteTeamScreen(
    teamName: String = "",
    teamGuid: String = "",
    navController: NavController = LocalNavController.current.navController,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    val vm = hiltViewModel<FavoriteTeamViewModel>()

    val filteredMatches by vm.filteredMatches.observeAsState()
    val selectedTeam by vm.selectedTeam.collectAsStateWithLifecycle()

    var items by rememberSaveable { mutableStateOf(emptyList<UniversalListItem>()) }
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // This is a plain local rather than state because only the observer callback reads and writes
    // it, so changing it never triggers a recomposition.
    var headerIndex = -1
    // Starts true on first entry and survives recreation. It is cleared after one scroll and on
    // pause, and set again only by the app-bar refresh.
    var scrollPending by rememberSaveable { mutableStateOf(true) }
    // The first scroll is animated and later ones jump. Because this uses remember, not
    // rememberSaveable, recreation makes the next scroll animate again.
    var autoScroll by remember { mutableStateOf(false) }

    val title = stringResource(R.string.empty_state_no_matches_title)
    val info = stringResource(R.string.empty_state_no_matches_text)
    // Picks one of four drawables from isDark and customized; for example, dark with customized
    // gives the dark high-contrast illustration.
    val illustrationDrawable = if (CyreZaTheme.colors.isDark) {
        if (CyreZaTheme.colors.customized) {
            R.drawable.illustration_empty_dark_high_contrast
        } else {
            R.drawable.illustration_empty_dark
        }
    } else {
        if (CyreZaTheme.colors.customized) {
            R.drawable.illustration_empty_light_high_contrast
        } else {
            R.drawable.illustration_empty_light
        }
    }

    // Logs a screen view on every resume, passing the previously recorded screen along.
    ComposeLifecycle(
        onResume = {
            val analytics = vm.analytics
            analytics.logScreenView(
                "team_matches",
                analytics.previousScreen,
            )
        },
        onPause = { scrollPending = false },
    )

    // Ticks at the view model's refreshTime and passes false, unlike the user-triggered refreshes,
    // which pass true.
    InfiniteTimer(
        period = vm.refreshTime.collectAsStateWithLifecycle().value,
    ) {
        vm.refresh(false)
    }

    // Registered with the owner's lifecycle while the screen is composed, and removed when it
    // leaves, so a return to the same back stack entry does not add a second observer.
    DisposableEffect("init") {
        val observer = Observer<Resource<List<ResponseData>?>> {
            val data = it.data
            // A null or empty emission leaves the current items untouched, so the list is never
            // cleared by an empty result.
            if (!data.isNullOrEmpty()) {
                items = buildListItems(data)
                // For items [A, header(scrollTo), B], headerIndex is 1 and the scroll target is 2
                // (B). If no such header exists, the result is -1, no scroll happens, and
                // scrollPending stays set for a later emission.
                headerIndex = items.indexOfFirst { item ->
                    item is FavoriteTeamHeaderListItem && item.scrollTo
                }
                if (scrollPending && headerIndex != -1) {
                    // This is cleared before the coroutine launches, so emissions arriving before
                    // the frame completes cannot schedule a second scroll.
                    scrollPending = false
                    coroutineScope.launch {
                        // Wait until the new items have been laid out before scrolling to the header
                        awaitFrame()
                        if (autoScroll) {
                            listState.scrollToItem(headerIndex + 1)
                        } else {
                            listState.animateScrollToItem(headerIndex + 1)
                            autoScroll = true
                        }
                    }
                }
            }
        }
        // Ties delivery to the given owner's lifecycle, so emissions arrive only while that owner
        // is active.
        vm.filteredMatches.observe(owner, observer)
        onDispose { vm.filteredMatches.removeObserver(observer) }
    }

    // The Unit key runs this once each time the screen enters composition.
    LaunchedEffect(Unit) {
        vm.selectTeam(teamGuid)
    }

    val refreshing by vm.refreshingState.collectAsStateWithLifecycle(initialValue = false)

    Scaffold(
        topBar = {
            CyreZaAppBar(
                navController = navController,
                title = teamName.ifEmpty { selectedTeam?.name.orDefault() },
                actions = {
                    RefreshAction(refreshing) {
                        // Re-arms the header scroll so that refreshed data jumps back to the
                        // header; pull-to-refresh below does not do this.
                        scrollPending = true
                        vm.refresh(true)
                    }
                },
                showBackButton = true,
            )
        },
        containerColor = CyreZaTheme.colors.background,
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding), contentAlignment = Alignment.Center) {
            PullToRefresh(
                isRefreshing = refreshing,
                onRefresh = { vm.refresh(true) },
            ) {
                UniversalList(
                    modifier = Modifier.fillMaxSize(),
                    items = items,
                    state = listState,
                    name = "team_matches",
                    resource = filteredMatches,
                    onRefresh = { vm.refresh(it) },
                    emptyContent = {
                        if (filteredMatches?.data != null) {
                            // Shown only once a resource with non-null data exists, so nothing
                            // appears while filteredMatches or its data is still null.
                            EmptyStateListItem(Info(title, illustrationDrawable, info = info)).RenderContent()
                        }
                    },
                )
            }
        }
    }
}
