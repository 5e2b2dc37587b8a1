package com.belderex.ui.basics

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Dp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Bounds of the nearest [BoundsProvider]. Without a provider both limits are -1 (unset).
 */
public val boundsLocal: ProvidableCompositionLocal<BoundsState> = compositionLocalOf { BoundsState(-1, -1) }

/**
 * Allows child composables to read the bounds provided by this composable.
 * The child composables can check if they are in bounds of their parent by using
 * the [WithinBounds] composable.
 * If they are outside of their parent's bounds, they do not get composed.
 */
@Composable
public fun BoundsProvider(content: @Composable () -> Unit) {
    // Read during composition and captured by the positioning callback, so clipping uses the
    // parent bounds object current when this composed.
    val parentBounds = boundsLocal.current
    val bounds = remember { mutableStateOf(BoundsState()) }
    // Children receive the same BoundsState instance whose fields the callback below overwrites on
    // each positioning pass.
    CompositionLocalProvider(boundsLocal provides bounds.boundsOf()) {
        Box(Modifier.onGloballyPositioned { coordinates ->
            val y1 = coordinates.positionInRoot().y.roundToInt()
            // Bottom edge in root pixels, e.g. top 120 plus height 300 gives 420.
            val y2 = y1 + coordinates.size.height
            // Outermost provider: bounds are just this box's own extent.
            if(parentBounds.isUnset()) {
                bounds.boundsOf().y1 = y1
                bounds.boundsOf().y2 = y2
            } else {
                // Nested provider: keep only the overlap with the parent, e.g. own 100..900 inside
                // parent 0..500 gives 100..500.
                bounds.boundsOf().y1 = max(y1, parentBounds.y1)
                bounds.boundsOf().y2 = min(y2, parentBounds.y2)
            }
        }) {
            content()
        }
    }
}

/**
 * Returns the held instance itself, so writes go to its fields in place.
 */
private fun MutableState<BoundsState>.boundsOf() = value

/**
 * Checks if this layout is within the provided bounds. If true, the [content] is composed,
 * if false no content is composed, unless [alwaysVisible] is set.
 * The [maxHeight] parameter must be provided for the layout to work properly.
 * It limits the height of the layout.
 */
@Composable
public fun WithinBounds(
    modifier: Modifier = Modifier,
    maxHeight: Dp,
    alwaysVisible: Boolean = false,
    content: @Composable BoxScope.(isWithinBounds: Boolean) -> Unit
) {
    val bounds = boundsLocal.current
    // Starts false, so content without alwaysVisible is not composed until a positioning pass
    // reports overlap.
    val isWithinBounds = remember { mutableStateOf(false) }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = maxHeight)
            .onGloballyPositioned { coordinates -> checkWithinBounds(bounds, isWithinBounds, coordinates) }
    ) {
        // With alwaysVisible the content always composes and gets the current flag; otherwise it
        // composes only while inside and always receives true.
        if (alwaysVisible) content(isWithinBounds.getWithinBounds())
        else if (isWithinBounds.getWithinBounds()) content(true)
    }
}

private fun MutableState<Boolean>.getWithinBounds() = value

private fun MutableState<Boolean>.setWithinBounds(withinBounds: Boolean) {
    value = withinBounds
}

private fun checkWithinBounds(
    bounds: BoundsState,
    isWithinBounds: MutableState<Boolean>,
    coordinates: LayoutCoordinates
) {
    val y1 = coordinates.positionInRoot().y
    val y2 = y1 + coordinates.size.height
    // Inclusive overlap test: touching an edge counts as inside, e.g. 480..530 against 100..500 is
    // inside.
    val isInBounds = y2 >= bounds.y1 && y1 <= bounds.y2
    // Writes only on change, avoiding state writes on every positioning pass.
    if (isInBounds != isWithinBounds.getWithinBounds()) isWithinBounds.setWithinBounds(isInBounds)
}
