package com.belderex.newsfeature.ui.video

import android.app.Activity
import android.app.PictureInPictureParams
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.newsfeature.ui.view_models.NewsVideoViewModel
import com.cyreza.core.ui.util.noRippleClickable
import kotlin.jvm.internal.Ref

/**
 * The news video overlay, drawn by AppScaffold above the app's screens. It shows nothing until a
 * video is opened through VideoOverlayChannel.openVideo; then the player (NewsVideoWebView) covers
 * the screen, or sits as a small in-app picture-in-picture window in the bottom corner, where a tap
 * shows its controls. Leaving the app while the video plays enters the system picture-in-picture.
 */
@Composable
fun NewsVideoController(model: NewsVideoViewModel = hiltViewModel()) {
    val activity = LocalContext.current as Activity
    val hapticFeedback = LocalHapticFeedback.current
    val showVideo = model.videoOverlayChannel.isVideoShownFlow.collectAsStateWithLifecycle(initialValue = false)
    val properties = model.videoProperties.collectAsStateWithLifecycle()
    val isInPip by model.inPipFlow.collectAsStateWithLifecycle()
    val isVideoObscured = remember { mutableStateOf(false) }
    val pipParams = remember { Ref.ObjectRef<PictureInPictureParams>() }
    var controlsVisible by remember { mutableStateOf(false) }

    // The system picture-in-picture keeps the player's aspect ratio.
    LaunchedEffect(properties.value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipParams.element = PictureInPictureParamsBuilders.newBuilder()
                .setAspectRatio(properties.value.rational)
                .build()
        }
    }
    // onUserLeaveHint asks for the system picture-in-picture; PipEntryCollector enters it only
    // while a video is shown, unobscured and playing.
    LaunchedEffect(Unit) {
        model.nativePIPHandler.triggerNativePIP.collect(
            PipEntryCollector(pipParams, showVideo, isVideoObscured, properties, activity)
        )
    }
    LaunchedEffect(Unit) {
        observeHapticFeedback(model, hapticFeedback)
    }

    if (!showVideo.value) return

    // Back leaves fullscreen first, then closes the video (NewsVideoViewModel.onBackPressed).
    BackHandler(enabled = !isInPip) {
        model.onBackPressed()
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
        val playerModifier = if (isInPip) {
            Modifier
                .padding(12.dp)
                .width(220.dp)
                .aspectRatio(properties.value.aspectRatio)
        } else {
            Modifier
                .fillMaxSize()
                .statusBarPadding()
        }
        Box(modifier = playerModifier.noRippleClickable { controlsVisible = !controlsVisible }) {
            NewsVideoWebView(model)
            AnimatedVisibility(
                visible = isInPip && controlsVisible,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = fadeIn(),
                exit = fadeOut(),
                content = ComposableSingletonsNewsVideoController.lambda_1,
            )
            AnimatedVisibility(
                visible = isInPip && controlsVisible,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                ControlsOverlay(model, properties) { controlsVisible = !controlsVisible }
            }
        }
    }
}
