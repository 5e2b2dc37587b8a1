package com.belderex.feature.home.ui

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.feature.home.ui.model.AutoRefresh
import com.belderex.feature.home.ui.model.LiveToggled
import com.belderex.feature.home.ui.model.OnSwipePage
import com.belderex.ui.composition_locals.LocalNavigationController
import com.cyreza.core.ui.components.InfiniteTimer
import com.cyreza.core.ui.compositionlocals.screenNameLocal
import com.cyreza.core.universallist.old_universal_list.global_ads.trackGlobalAdIntent
import kotlinx.coroutines.launch

/** [day] is the page to open beside today's (0 yesterday, 1 today, 2 tomorrow); [live] switches live on once. */
@Composable
fun HomeScreen(day: Int = 1, live: Boolean = false) {
    val model: HomeScreenViewModel = hiltViewModel()
    val uiState by model.homeState.collectAsStateWithLifecycle()

    // With zero or one dates the pager starts on its first page. Switching branches creates a new
    // pager state, and initialPage is only read when a state is first created.
    val pagerState = if (uiState.datePager.size <= 1) {
        rememberPagerState {
            uiState.datePager.size
        }
    } else {
        rememberPagerState(initialPage = uiState.todayPageIndex + day - 1) {
            uiState.datePager.size
        }
    }

    val adsState by model.adsState.collectAsStateWithLifecycle()

    val navController = LocalNavigationController.current.navController
    val scope = rememberCoroutineScope()

    // Saved with the route's entry, so coming back to it does not toggle live again
    var liveAsked by rememberSaveable { mutableStateOf(live) }
    LaunchedEffect(Unit) {
        if (liveAsked) model.onIntent(LiveToggled)
        liveAsked = false
    }

    InfiniteTimer(uiState.autoRefreshTime) {
        model.onIntent(AutoRefresh)
    }

    // All three effects are keyed on pagerState, so they restart when the branch above swaps
    // states.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            model.onPageChanged(page)
        }
    }

    // When the ViewModel tells us to switch to another page
    LaunchedEffect(pagerState) {
        model.eventFlow.collect { targetIndex ->
            scope.launch {
                pagerState.scrollToPage(targetIndex)
            }
        }
    }

    LaunchedEffect(pagerState) {
        // Any pager interaction, not only a finished swipe, sends OnSwipePage.
        pagerState.interactionSource.interactions.collect { interaction ->
            model.onIntent(OnSwipePage)
        }
    }

    // Runs on every resume, including the first.
    LifecycleResumeEffect(Unit) {
        model.onResume()

        onPauseOrDispose {
            // this happens when lifecycle = onPause
        }
    }

    CompositionLocalProvider(screenNameLocal provides "home") {
        val repository = model.globalAdsRepository
        HomeScreenContent(
            state = uiState,
            globalAdsState = adsState,
            remoteConfigHelper = model.remoteConfigHelper,
            pagerState = pagerState,
            onGlobalAdIntent = { repository.trackGlobalAdIntent(it) },
            onIntent = { model.onIntent(it) },
            navController = navController,
            coroutineScope = scope
        )
    }
}
