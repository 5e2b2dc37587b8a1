// Stand-in for androidx.media3:media3-ui-compose (not served here): sizes the video surface to the video's shape
// with a ContentScale, centred in the space given. Only the member the app calls.
package androidx.media3.ui.compose.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

fun Modifier.resizeWithContentScale(contentScale: ContentScale, sourceSizeDp: Size?): Modifier =
    if (sourceSizeDp == null) this else layout { measurable, constraints ->
        val space = Size(constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat())
        val scale = contentScale.computeScaleFactor(sourceSizeDp, space)
        val width = (sourceSizeDp.width * scale.scaleX).roundToInt()
        val height = (sourceSizeDp.height * scale.scaleY).roundToInt()
        val placeable = measurable.measure(Constraints.fixed(width, height))
        val outWidth = width.coerceIn(constraints.minWidth, constraints.maxWidth)
        val outHeight = height.coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(outWidth, outHeight) {
            placeable.place((outWidth - width) / 2, (outHeight - height) / 2)
        }
    }
