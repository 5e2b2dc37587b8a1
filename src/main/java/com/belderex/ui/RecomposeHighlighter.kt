/*
 * Outlines a composable with a border showing how often it recomposed since it last went quiet.
 * The factory bumps a remembered plain array on each composition, which by itself causes no
 * recomposition, while a remembered state holds the count last acknowledged. Each new total
 * restarts a three-second effect that acknowledges it, and the draw step renders the
 * unacknowledged difference as a border or a fill.
 */
package com.belderex.ui

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.math.min

private val recomposeModifier = Modifier.composed(
    inspectorInfo = debugInspectorInfo {
        name = "recomposeHighlighter"
    },
    factory = {
        val totalCompositions = remember { arrayOf(0L) }.also { it[0]++ }
        val currentCompositionCount = remember { mutableStateOf(0L) }

        // After three seconds without recomposition the highlight is reset
        LaunchedEffect(totalCompositions[0]) {
            delay(3000)
            // Writing this state changes what drawHighlight reads, so the difference drops to zero
            // and nothing more is drawn.
            currentCompositionCount.value = totalCompositions[0]
        }

        Modifier.drawWithCache {
            drawCachedHighlight(totalCompositions, currentCompositionCount, this)
        }
    }
)

private fun drawCachedHighlight(
    ls: Array<Long>,
    state: MutableState<Long>,
    scope: CacheDrawScope,
) = scope.onDrawWithContent { drawHighlight(ls, state) }

private fun ContentDrawScope.drawHighlight(
    ls: Array<Long>,
    state: MutableState<Long>
) {
    // Content is drawn first so that the highlight lies over it.
    drawContent()

    (ls[0] - state.value).let { currentCompositionCount ->
        if (size.minDimension > 0f && currentCompositionCount > 0) {
            // The unacknowledged count picks the style: 1 gives blue at 1px, 2 gives green at 2dp,
            // and 5 gives a colour 4% of the way from yellow to red at 5dp; from 101 on, the
            // colour stays at full red.
            val (currentColor, currentWidth) = when (currentCompositionCount) {
                1L -> Pair(Color.Blue, 1f)
                2L -> Pair(Color.Green, 2.dp.toPx())
                else -> {
                    Pair(
                        lerp(
                            Color.Yellow.copy(alpha = .8f),
                            Color.Red.copy(alpha = .5f),
                            min(1f, (currentCompositionCount - 1).div(100f))
                        ), currentCompositionCount.toInt().dp.toPx()
                    )

                }
            }
            // A stroke is centred on the rectangle's edge, so insetting by half the width and
            // shrinking by the full width keeps it inside: width 4 on 100 by 50 draws at (2,2),
            // sized 96 by 46.
            val offset = currentWidth.div(2)
            // A stroke wider than half the smaller side fills the whole area instead
            val isFill = currentWidth * 2 > size.minDimension

            drawRect(
                SolidColor(currentColor),
                topLeft = if (isFill) Offset.Zero else Offset(offset, offset),
                size = if (isFill) size else Size(size.width - currentWidth, size.height - currentWidth),
                style = if (isFill) Fill else Stroke(width = currentWidth)
            )
        }
    }
}
