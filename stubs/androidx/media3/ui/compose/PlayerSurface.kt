// Stand-in for androidx.media3:media3-ui-compose, which no registry here serves: the player's video surface as a
// composable, handing the drawing on to Android's SurfaceView/TextureView through the served media3 Player API.
// Only the members the app calls.
package androidx.media3.ui.compose

import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player

const val SURFACE_TYPE_SURFACE_VIEW = 1
const val SURFACE_TYPE_TEXTURE_VIEW = 2

@Composable
fun PlayerSurface(player: Player, modifier: Modifier = Modifier, surfaceType: Int = SURFACE_TYPE_SURFACE_VIEW) {
    AndroidView<View>(
        factory = { context -> if (surfaceType == SURFACE_TYPE_TEXTURE_VIEW) TextureView(context) else SurfaceView(context) },
        modifier = modifier,
        update = { view ->
            when (view) {
                is SurfaceView -> player.setVideoSurfaceView(view)
                is TextureView -> player.setVideoTextureView(view)
            }
        },
        onRelease = { view ->
            when (view) {
                is SurfaceView -> player.clearVideoSurfaceView(view)
                is TextureView -> player.clearVideoTextureView(view)
            }
        }
    )
}
