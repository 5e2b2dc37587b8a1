/*
 * Shows a video WebView that the view model keeps, inside a black full-screen box, or an error
 * screen when no video is available. While a video is available it collects full-screen,
 * picture-in-picture and orientation flows from the view model and watches the bottom sheet's
 * visibility. On phones it locks the activity to landscape or portrait from those values, and on
 * tablets it leaves orientation unspecified. The same effect enables the view model's video
 * callback outside picture-in-picture and disables it inside. Lifecycle hooks report creation to
 * the view model and, on destroy, restore portrait on phones and disable the callback.
 */
package com.belderex.newsfeature.video

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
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
import com.belderex.core.base.util.ui.removeFromParent
import com.belderex.newsfeature.view_models.NewsVideoViewModel
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.composition_locals.localNavigationController

@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface", "SourceLockedOrientationActivity")
@Composable
fun NewsVideoWebView(viewModel: NewsVideoViewModel = hiltViewModel()){
    // Orientation is set on this activity throughout, so the local context must be an Activity.
    val activity = LocalContext.current as Activity
    val navigationController = localNavigationController.current.navController

    Box(
        modifier = Modifier
            .background(Color.Black)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        // Starts as false until the flow emits, so the error branch renders until the first true
        // value arrives.
        val isVideoAvailable by viewModel.isVideoAvailable().collectAsStateWithLifecycle(false)

        if (isVideoAvailable) {
            val fullScreen by viewModel.isFullScreen().collectAsStateWithLifecycle(initialValue = false)
            val isInPIP by viewModel.isInPip().collectAsStateWithLifecycle(initialValue = false)
            val isTablet = booleanResource(id = com.belderex.core.R.bool.is_tablet)
            // No initial value is given, which requires this flow to be a StateFlow.
            val screenOrientation by viewModel.screenOrientation().collectAsStateWithLifecycle()
            val bottomSheetNavigator =
                navigationController.navigatorProvider.getNavigator(BottomSheetNavigator::class.java)
            // Deriving from sheetState makes the effect below restart when a bottom sheet opens or
            // closes; remember has no key, so the first navigator found is kept.
            val isModalOpen by remember {
                derivedStateOf {
                    bottomSheetNavigator.sheetState.isVisible
                }
            }

            // The factory runs when the view is first created; later recompositions reuse the same
            // FrameLayout and WebView.
            AndroidView(
                factory = { factoryContext ->
                    FrameLayout(factoryContext).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                        // The view model keeps the WebView, so detach it from any previous parent first
                        val webView = viewModel.getWebView(factoryContext)
                        webView.removeFromParent()
                        addView(webView)
                    }
                },
                modifier = Modifier
                    .background(Color.Black)
                    .fillMaxSize()
            )

            // Restarts on any key change. For example, a phone in full screen, not in
            // picture-in-picture, with no sheet open and LandscapeReversed gets reverse landscape;
            // opening a sheet flips isModalOpen and the phone returns to portrait.
            LaunchedEffect(fullScreen, isInPIP, isTablet, screenOrientation, isModalOpen) {
                if (!isTablet) {
                    if (fullScreen && !isInPIP && !isModalOpen) {
                        if (screenOrientation == NewsVideoViewModel.ScreenOrientation.LandscapeReversed)
                            activity.requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        else
                            activity.requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                } else {
                    // if is tablet we allow fullscreen in all orientations
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
                // The callback is enabled only outside picture-in-picture, so it stays off while
                // the video plays in PiP.
                if (!isInPIP) viewModel.videoCallback().setEnabled(true)
                else {
                    viewModel.videoCallback().setEnabled(false)
                }
            }

            // Tablets are unlocked at once; on phones the effect above sets the orientation.
            ComposeLifecycle(onCreate = {
                if (isTablet) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
                viewModel.onVideoScreenCreated()
            }, onDestroy = {
                if (!isTablet) {
                    // Leaving the screen while in landscape would otherwise keep the phone locked
                    // to landscape.
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                viewModel.videoCallback().setEnabled(false)
            })
        } else {
            // The error screen's button closes the video through the view model.
            VideoDataError {
                viewModel.closeVideo()
            }
        }
    }
}
