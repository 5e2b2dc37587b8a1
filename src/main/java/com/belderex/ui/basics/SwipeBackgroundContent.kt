/*
 * Draws the colored layer behind a swiped row and slides an icon in from the side being revealed.
 * The color follows dismissDirection. For a start-to-end swipe the icon box begins one action
 * width beyond its edge and moves with the row offset. Once the offset passes the action width,
 * the box stays pinned there until the matching dismissed flag turns true, and then it follows the
 * offset again. The end side mirrors this with negative offsets. The action width and both
 * dismissed flags are MutableState objects owned by the container, so values it writes later are
 * read here without a new instance.
 */
package com.belderex.ui.basics

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
internal class SwipeBackgroundContent(
    private val dismissDirection: DismissDirection?,
    private val startColor: Color,
    private val endColor: Color,
    private val dismissState: DismissState,
    private val actionWidth: MutableState<Float>,
    private val startDismissed: MutableState<Boolean>,
    private val startIcon: Any,
    private val endDismissed: MutableState<Boolean>,
    private val endIcon: Any,
) {
    @Composable
    fun RowScope.SwipeBackground() {
        Box(
            modifier = Modifier
                .background(
                    when (dismissDirection) {
                        DismissDirection.StartToEnd -> startColor
                        DismissDirection.EndToStart -> endColor
                        // DismissState reports no direction while its offset is exactly zero, so
                        // this color belongs to a row at rest.
                        null -> Color.Red
                    }
                )
                .fillMaxSize()
                .clipToBounds(),
        ) {
            if (dismissDirection == DismissDirection.StartToEnd) {
                // Example with actionWidth 220 px: an offset of 300 with startDismissed false
                // targets 220, and an offset of 150 targets 150. After the flag turns true, an
                // offset of 300 targets 300, so the icon leaves its pinned spot. The very stiff
                // spring makes each change land almost at once.
                val startOffset = animateIntAsState(
                    targetValue =
                        if ((dismissState.offset.value).roundToInt() >=
                            (actionWidth.value).roundToInt() &&
                            !startDismissed.value
                        ) {
                            (actionWidth.value).roundToInt()
                        } else {
                            (dismissState.offset.value).roundToInt()
                        },
                    animationSpec = spring(stiffness = 10000f),
                )
                // The first offset pushes the box a full action width past the start edge, where
                // clipToBounds hides it. When startOffset reaches actionWidth the box sits flush
                // at the start. Both offsets are lambdas, so they are read at layout time.
                Box(
                    modifier = Modifier
                        .offset { IntOffset(-(actionWidth.value).roundToInt(), 0) }
                        .offset { IntOffset(startOffset.value, 0) }
                        .align(Alignment.CenterStart)
                        .size(80.dp)
                        .fillMaxHeight(),
                ) {
                    // Coil's painter takes startIcon as a model of whatever type it can load. The
                    // tint comes from the theme, not from the background color.
                    Image(
                        painter = rememberAsyncImagePainter(startIcon),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 16.dp)
                            .size(20.dp),
                        colorFilter = ColorFilter.tint(CyreZaTheme.colors.iconTint),
                    )
                }
            }
            // Mirror of the start branch: the offset is negative while the row moves toward the
            // start, so the comparison and the pinned value are negated.
            if (dismissDirection == DismissDirection.EndToStart) {
                // Example with actionWidth 220 px: an offset of -300 with endDismissed false
                // targets -220, an offset of -150 targets -150, and after the flag turns true an
                // offset of -300 targets -300.
                val endOffset = animateIntAsState(
                    targetValue =
                        if ((dismissState.offset.value).roundToInt() <=
                            -(actionWidth.value).roundToInt() &&
                            !endDismissed.value
                        ) {
                            -(actionWidth.value).roundToInt()
                        } else {
                            (dismissState.offset.value).roundToInt()
                        },
                    animationSpec = spring(stiffness = 10000f),
                )
                // The box is shifted one action width past the end edge. An endOffset of
                // -actionWidth brings it back flush with the end.
                Box(
                    modifier = Modifier
                        .offset { IntOffset((actionWidth.value).roundToInt(), 0) }
                        .offset { IntOffset(endOffset.value, 0) }
                        .align(Alignment.CenterEnd)
                        .size(80.dp)
                        .fillMaxHeight(),
                ) {
                    Image(
                        painter = rememberAsyncImagePainter(endIcon),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 16.dp)
                            .size(20.dp),
                        colorFilter = ColorFilter.tint(CyreZaTheme.colors.iconTint),
                    )
                }
            }
        }
    }
}
