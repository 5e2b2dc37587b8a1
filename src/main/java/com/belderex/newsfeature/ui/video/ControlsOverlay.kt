/*
 * Covers the whole video area with a 20% black scrim and places four white icons in its corners,
 * each sending its click to the view model: close at top start, picture-in-picture settings at top
 * end, exit in-app picture-in-picture at bottom start, and play or pause at bottom end. The
 * properties state is read while composing to choose the play or pause icon, and read again on
 * click to choose the action. Only that icon also calls triggerControls.
 */
package com.belderex.newsfeature.ui.video

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belderex.newsfeature.R
import com.belderex.newsfeature.ui.view_models.NewsVideoViewModel
import com.cyreza.core.ui.util.noRippleClickable

@Composable
fun AnimatedVisibilityScope.ControlsOverlay(
    newsVideoViewModel: NewsVideoViewModel,
    properties: State<WebVideoProperties>,
    triggerControls: () -> Unit,
) {
    Box(
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.2f))
            .fillMaxSize(),
        contentAlignment = Alignment.TopEnd
    ) {
        Image(
            painter = painterResource(R.drawable.ic_video_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(6.dp)
                .noRippleClickable {
                    // Closing goes through the overlay channel instead of a method on the view
                    // model itself.
                    newsVideoViewModel.videoOverlayChannel.closeVideo()
                },
            colorFilter = ColorFilter.tint(Color.White),
        )
        Image(
            painter = painterResource(R.drawable.ic_video_pip_settings),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(6.dp)
                .noRippleClickable {
                    newsVideoViewModel.openPipSettings()
                },
            colorFilter = ColorFilter.tint(Color.White),
        )
        Image(
            painter = painterResource(R.drawable.ic_video_exit_pip),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(6.dp)
                .noRippleClickable {
                    newsVideoViewModel.exitInAppPIP()
                },
            colorFilter = ColorFilter.tint(Color.White),
        )
        // The two paddings add up to 10 dp below this icon and 6 dp on its other sides.
        Image(
            painter = painterResource(
                if (properties.value.isPlaying) R.drawable.ic_video_pause else R.drawable.ic_video_play
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 4.dp)
                .align(Alignment.BottomEnd)
                .padding(6.dp)
                .noRippleClickable {
                    // triggerControls runs first on every tap, whichever way the toggle then goes.
                    triggerControls()
                    // The state is read at tap time, so a playing video gets onPlayerPause and a
                    // paused one gets onPlayerPlay, matching the icon drawn by the latest
                    // recomposition.
                    if (properties.value.isPlaying) {
                        newsVideoViewModel.onPlayerPause()
                    } else {
                        newsVideoViewModel.onPlayerPlay()
                    }
                },
            colorFilter = ColorFilter.tint(Color.White),
        )
    }
}
