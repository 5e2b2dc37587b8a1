// Stand-in for androidx.media3:media3-ui-compose (not served here): what the surface shows, read from the player's
// events: cover the surface until the first frame is drawn, and the video's size. Only the members the app calls.
package androidx.media3.ui.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

class PresentationState(private val player: Player) {
    var coverSurface by mutableStateOf(true)
        private set
    var videoSizeDp: Size? by mutableStateOf(null)
        private set

    internal val listener = object : Player.Listener {
        override fun onRenderedFirstFrame() {
            coverSurface = false
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            if (videoSize.width > 0 && videoSize.height > 0) {
                videoSizeDp = Size(videoSize.width * videoSize.pixelWidthHeightRatio, videoSize.height.toFloat())
            }
        }
    }
}

@Composable
fun rememberPresentationState(player: Player): PresentationState {
    val state = remember(player) { PresentationState(player) }
    DisposableEffect(player) {
        player.addListener(state.listener)
        onDispose { player.removeListener(state.listener) }
    }
    return state
}
