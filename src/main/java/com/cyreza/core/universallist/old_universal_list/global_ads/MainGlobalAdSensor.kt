/*
 * Reports to a screen's GlobalAdsController whether its hero banner and sticky footer are really
 * in view. It combines three signals: whether this pager page is current, whether the lifecycle is
 * resumed, and the two ad states collected from the controller's flows. Resume starts a delayed
 * job that sets the foreground flag and turns both ads on, while pause and disposal turn them off.
 * While the page is current, an effect waits for the hero banner to leave Gone and may hold it for
 * the controller's threshold.
 */
package com.cyreza.core.universallist.old_universal_list.global_ads

import com.cyreza.core.ui.compositionlocals.screenNameLocal
import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.ui.basics.ComposeLifecycleObserver
import com.belderex.ui.composition_locals.LocalCurrentPage
import com.belderex.ui.composition_locals.LocalPagerPosition
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun MainGlobalAdSensor(
) {
    Box(Modifier.fillMaxWidth()) {
        val viewModel = hiltViewModel<UniversalListViewModel>()
        val screenState = viewModel.getScreenState(screenNameLocal.current)
        val globalAdsController = screenState.globalAdsController
        val screenId = screenNameLocal.current
        val scope = rememberCoroutineScope()
        val bannerAdFlow = globalAdsController.heroBannerFlow()
        // Both ads read a default GlobalAdState until their flows emit, and collection stops while
        // the lifecycle is below started.
        val bannerAdState by bannerAdFlow.collectAsStateWithLifecycle(GlobalAdState())
        val pageAdFlow = globalAdsController.stickyFooterFlow()
        val pageAdState by pageAdFlow.collectAsStateWithLifecycle(GlobalAdState())
        val pagerState = LocalPagerPosition
        val pagerState1 = pagerState.current.toInt()
        val count = LocalCurrentPage
        val pagerState2 = count.current.toInt()
        // True when the pager position equals the current page index, e.g. 2 and 2, and refreshed
        // by the effect below whenever either index changes.
        val isCurrentPage = rememberSaveable { createCurrentPageState(pagerState1, pagerState2) }
        LaunchedEffect(pagerState1, pagerState2) { setPageFlag(isCurrentPage, pagerState1 == pagerState2) }
        val isAppInForeground = rememberSaveable { createFalseState() }
        // Holds the resume coroutine so that a repeated resume or a pause cancels it before its
        // 200 ms delay ends and it sets the flags.
        val resumeJob = remember { mutableStateOf<Job?>(null) }
        val onResume: () -> Unit = {
            resumeJob.value?.cancel()
            resumeJob.value = scope.launch {
                // The sequence launches its work in this coroutine's own scope, so cancelling
                // resumeJob cancels that child too.
                startAdSequence(
                    this,
                    screenId,
                    globalAdsController,
                    pagerState1,
                    pagerState2,
                    isAppInForeground,
                    isCurrentPage,
                )
            }
        }
        val onPause: () -> Unit = {
            resumeJob.value?.cancel()
            onPauseAd(globalAdsController, isAppInForeground)
        }
        val onDispose: () -> Unit = { onDisposeAd(globalAdsController) }
        ComposeLifecycleObserver(
            onResume = onResume,
            onPause = onPause,
            onDispose = onDispose
        )
        val isCurrentPage1 = readFlag(isCurrentPage)
        // Both ads count as on screen only when the page is current and the app is in the
        // foreground, so a page that becomes current before resume waits for startAdSequence.
        LaunchedEffect(isCurrentPage1) {
            if (readFlag(isCurrentPage) && readPageFlag(isAppInForeground)) {
                globalAdsController.setHeroOnScreen(true)
                globalAdsController.setStickyOnScreen(true)
            } else {
                globalAdsController.setHeroOnScreen(false)
                globalAdsController.setStickyOnScreen(false)
            }
        }
        LaunchedEffect(bannerAdState, pageAdState) {
            // A gone hero banner next to a live sticky footer forces the controller to switch
            // banners.
            if (bannerAdState.visibility == GlobalAdVisibility.Gone && pageAdState.visibility != GlobalAdVisibility.Gone) {
                globalAdsController.switchBanners(forceSwitch = true)
            }
        }
        if (isCurrentPage1) {
            // Keyed on Unit, so this runs each time the page becomes current and is cancelled when
            // it stops being current.
            LaunchedEffect(Unit) {
                // poll while the banner ad is gone, stopping early once the page ad is no longer gone
                while (bannerAdState.visibility == GlobalAdVisibility.Gone) {
                    delay(50)
                    if (pageAdState.visibility != GlobalAdVisibility.Gone) break
                }

                // Acts only when the footer is neither gone nor visible. For example, a hidden
                // hero and a hidden footer bring the hero back and hide the footer before the
                // hold.
                if (bannerAdState.visibility != GlobalAdVisibility.Gone &&
                    pageAdState.visibility != GlobalAdVisibility.Gone &&
                    pageAdState.visibility != GlobalAdVisibility.Visible
                ) {
                    if (bannerAdState.visibility == GlobalAdVisibility.Hidden) {
                        globalAdsController.showHeroBannerHideSticky()
                    }

                    // Launched on the composable's scope rather than the effect's scope, so the
                    // hold and release still finish if the page stops being current during the
                    // threshold delay.
                    scope.launch {
                        globalAdsController.keepHeroBanner()
                        delay(globalAdsController.getHeroToStickyTimeThreshold())
                        globalAdsController.releaseHeroBanner()
                    }
                }
            }
        }
    }
}

/**
 * After 200 ms, sets the foreground flag and turns both ads on if this page is current; otherwise
 * it only logs the page indices captured when the resume callback was built.
 */
private fun startAdSequence(
    scope: CoroutineScope,
    screenId: String,
    globalAdsController: GlobalAdsController,
    pagerState1: Int,
    pagerState2: Int,
    isAppInForeground: MutableState<Boolean>,
    isCurrentPage: MutableState<Boolean>
) {
    scope.launch {
        delay(200)
        setFlag(isAppInForeground, true)
        if (readFlag(isCurrentPage)) {
            globalAdsController.setHeroOnScreen(true)
            globalAdsController.setStickyOnScreen(true)
        } else {
            Log.d("firebase_analytics", "$pagerState1 != $pagerState2) ad_event")
        }
    }
}

private fun setFlag(
    isAppInForeground: MutableState<Boolean>,
    b: Boolean
) {
    isAppInForeground.value = b
}

/**
 * Clears the foreground flag so that a later current-page change cannot put the ads back on screen
 * while paused.
 */
private fun onPauseAd(
    globalAdsController: GlobalAdsController,
    isAppInForeground: MutableState<Boolean>
) {
    setFlag(isAppInForeground, false)
    globalAdsController.setHeroOnScreen(false)
    globalAdsController.setStickyOnScreen(false)
}

private fun onDisposeAd(
    globalAdsController: GlobalAdsController
) {
    // Unlike pause, this leaves the foreground flag untouched.
    globalAdsController.setHeroOnScreen(false)
    globalAdsController.setStickyOnScreen(false)
}

private fun createCurrentPageState(
    a: Int,
    b: Int
) = mutableStateOf<Boolean>(a == b)

private fun readFlag(
    isCurrentPage: MutableState<Boolean>
) = isCurrentPage.value

private fun setPageFlag(
    isCurrentPage: MutableState<Boolean>,
    b: Boolean
) {
    isCurrentPage.value = b
}

/**
 * Nothing is reported on screen until the first resume sequence sets this flag to true.
 */
private fun createFalseState() = mutableStateOf<Boolean>(false)

private fun readPageFlag(
    isAppInForeground: MutableState<Boolean>
) = isAppInForeground.value
