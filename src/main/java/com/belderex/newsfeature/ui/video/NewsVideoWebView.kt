/*
 * Hosts a WebView supplied by NewsVideoViewModel in a full-screen black box. While connectivity is
 * reported, it keeps the activity's requested orientation and the blockAds flag in step with the
 * view model's fullscreen, picture-in-picture and orientation flows and with bottom sheet
 * visibility. When there is no connectivity, it shows VideoDataError instead, and that screen's
 * button calls the view model's back handling.
 */
package com.belderex.newsfeature.ui.video

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.core.R
import com.belderex.core.base.util.ui.removeFromParent
import com.belderex.newsfeature.ui.view_models.NewsVideoViewModel
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.composition_locals.LocalNavigationController

@SuppressLint(
    "SetJavaScriptEnabled",
    "JavascriptInterface",
    "SourceLockedOrientationActivity",
)
@OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)
@Composable
internal fun NewsVideoWebView(model: NewsVideoViewModel = hiltViewModel()) {
    // The cast throws if LocalContext is not an Activity, so this composable must be hosted by
    // one; the reference is used for every orientation write below.
    val activity = (LocalContext.current as Activity)
    val controller = LocalNavigationController.current.navController
    Box(
        modifier = Modifier
            .background(Color.Black)
            .fillMaxSize(), contentAlignment = Alignment.Center
    ) {
        // Starts as false, so the first frame shows VideoDataError until the flow emits true; a
        // later false drops this whole branch, including its effect and lifecycle callbacks.
        val isConnected by model.connectivityState.collectAsStateWithLifecycle(initialValue = false)
        if (isConnected) {
            AndroidView(
                factory = { context ->
                    FrameLayout(context).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // The WebView comes from the view model, so it may still be attached to an
                        // earlier FrameLayout. Android rejects adding a view that already has a
                        // parent, which is why it is detached first.
                        val webview = model.getWebView(context)
                        webview.removeFromParent()
                        addView(webview)
                    }
                }, modifier = Modifier
                    .background(Color.Black)
                    .fillMaxSize()
            )
            val fullscreen by model.fullscreenFlow.collectAsStateWithLifecycle(initialValue = false)
            val isInPIP by model.inPipFlow.collectAsStateWithLifecycle(initialValue = false)
            val isTabletDevice = booleanResource(id = R.bool.a)
            val screenOrientation by model.orientationState.collectAsStateWithLifecycle()
            val bottomSheetNavigator = controller.navigatorProvider.getNavigator(
                BottomSheetNavigator::class.java
            )
            // derivedStateOf reads the sheet's visibility as snapshot state, so opening or closing
            // a bottom sheet updates isModalOpen and restarts the effect below.
            val isModalOpen by remember {
                derivedStateOf { bottomSheetNavigator.navigatorSheetState.isVisible }
            }

            // Any key change restarts the block, which recomputes orientation and the blockAds
            // flag from the current values alone.
            LaunchedEffect(
                fullscreen,
                isInPIP,
                isTabletDevice,
                screenOrientation,
                isModalOpen
            ) {
                if (!isTabletDevice) {
                    // On a phone with fullscreen true, not in PIP, no sheet open and
                    // LandscapeReversed, the result is reverse landscape. Opening a sheet with the
                    // same values falls back to portrait.
                    if (fullscreen && !isInPIP && !isModalOpen) {
                        if (screenOrientation == NewsVideoViewModel.ScreenOrientation.LandscapeReversed)
                            activity.requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        else
                            activity.requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        activity.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                } else {
                    activity.requestedOrientation =   // 1️⃣ Unlock rotation
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
                // The flag passed to blockAds is always the inverse of isInPIP.
                if (!isInPIP) {
                    model.videoOverlayChannel.blockAds(true)
                } else {
                    model.videoOverlayChannel.blockAds(false)
                }
            }

            // onDestroy puts phones back to portrait and passes false to blockAds, undoing what
            // the effect set. onCreate also calls trackAdjustCpmLoaded.
            ComposeLifecycle(
                onCreate = {
                    if (isTabletDevice) {
                        activity.requestedOrientation =   // 1️⃣ Unlock rotation
                            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    }
                    model.trackAdjustCpmLoaded()
                }, onDestroy = {
                    if (!isTabletDevice) {
                        activity.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    model.videoOverlayChannel.blockAds(false)
                })
        } else {
            VideoDataError {
                model.onBackPressed()
            }
        }
    }
}
