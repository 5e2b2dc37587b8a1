/*
 * Lets content know whether it lies inside a vertical region of the window. BoundsProvider
 * measures its own box in window coordinates on each global positioning pass, narrows that span to
 * any outer provider's span, and publishes it through boundsLocal. WithinBounds reads the nearest
 * provider's span and flags whether its own box overlaps it. A WithinBounds therefore only sees
 * meaningful bounds when it is placed inside a BoundsProvider.
 */
package com.cyreza.core.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.Dp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

// Bounds of the nearest enclosing BoundsProvider; (-1, -1) when there is none.
val boundsLocal = compositionLocalOf { BoundsState(-1, -1) }

@Composable
fun BoundsProvider(content: @Composable () -> Unit) {
    // Captures the outer provider's bounds before this provider overrides the local for its
    // content.
    val boundsState = boundsLocal.current
    // The same instance is kept across recompositions and is mutated in place by the positioning
    // callback below.
    val newBoundsState by remember { mutableStateOf(BoundsState()) }

    CompositionLocalProvider(boundsLocal provides newBoundsState) {
        Box(
            modifier = Modifier.onGloballyPositioned { coords ->
                val top = coords.positionInWindow().y.roundToInt()
                val height = coords.size.height
                // Nested providers are clipped to the bounds of the outer one.
                if (boundsState.isUnset) {
                    newBoundsState.startY = top
                    newBoundsState.endY = top + height
                } else {
                    // Example: outer bounds 100..900 and this box at top 50 with height 1000 give
                    // 100..900.
                    newBoundsState.startY = max(top, boundsState.startY)
                    newBoundsState.endY = min(top + height, boundsState.endY)
                }
            }
        ) {
            content()
        }
    }
}

/**
 * Tracks whether this box overlaps the bounds of the enclosing [BoundsProvider].
 * With [alwaysCompose] the content is always shown and receives the flag,
 * otherwise it is only composed while within bounds.
 */
@Composable
fun WithinBounds(
    modifier: Modifier = Modifier,
    maxHeight: Dp,
    alwaysCompose: Boolean = false,
    content: @Composable BoxScope.(Boolean) -> Unit,
) {
    val boundsState = boundsLocal.current
    var isWithinBounds by remember { mutableStateOf(false) }

    fun updateIsWithinBounds(coords: LayoutCoordinates) {
        val top = coords.positionInWindow().y
        val bottom = coords.size.height + top
        // Both ends are inclusive, so a box touching an edge counts. Example: bounds 100..900, top
        // 880 and height 200 give bottom 1080, so the box is within. Without a provider the bounds
        // are -1..-1, so only a box spanning y = -1 counts.
        val isWithin = bottom >= boundsState.startY && top <= boundsState.endY
        if (isWithin != isWithinBounds) {
            isWithinBounds = isWithin
        }
    }

    fun createModifier(): Modifier = modifier
        .fillMaxWidth()
        .heightIn(max = maxHeight)
        .onGloballyPositioned(::updateIsWithinBounds)

    Box(modifier = createModifier()) {
        if (alwaysCompose) {
            content(isWithinBounds)
        } else {
            if (isWithinBounds) {
                content(isWithinBounds)
            }
        }
    }
}
