/*
 * Shows one cup group's matches in a pull-to-refresh list backed by CupMatchesViewModel. On
 * entering composition it starts loading that group's matches. After that, a timer calls
 * refresh(false) at the interval taken from refreshTime, and pulling calls refresh(true). The list
 * draws items from universalListItems and passes matchesStateFlow as its resource state.
 */
package com.belderex.homefeature.cup

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.homefeature.viewmodels.CupMatchesViewModel
import com.cyreza.core.ui.components.InfiniteTimer
import com.cyreza.core.ui.components.PullToRefresh
import com.cyreza.core.universallist.old_universal_list.UniversalList

@Composable
fun CupGroupMatchesScreen(groupId: Int, model: CupMatchesViewModel = hiltViewModel()) {
    val listState = rememberLazyListState()
    // Starting at false keeps the pull indicator hidden until the flow first emits.
    val isRefreshing = model.isRefreshingFlow.collectAsStateWithLifecycle(initialValue = false)
    val matchesSnapshot = model.matchesStateFlow.collectAsStateWithLifecycle()
    val items = model.universalListItems.collectAsStateWithLifecycle()

    // Keyed on Unit, the load runs once per entry into composition and does not run again if
    // groupId changes while the screen stays composed.
    LaunchedEffect(Unit) {
        model.loadCupMatches(groupId)
    }

    // Reading value here recomposes the screen on each refreshTime emission, so InfiniteTimer
    // receives the latest interval in whole seconds.
    val refreshInSeconds = model.refreshTime.collectAsStateWithLifecycle().value.toInt()
    InfiniteTimer(refreshInSeconds) {
        model.refresh(false)
    }

    PullToRefresh(refreshing = isRefreshing.value, onRefresh = { model.refresh(true) } ) {

        UniversalList(
            list = items.value,
            state = listState,
            screenName = "cup_group_matches",
            resource = matchesSnapshot.value,
        )
    }
}
