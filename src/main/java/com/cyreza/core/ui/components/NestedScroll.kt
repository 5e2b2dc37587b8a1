/*
 * Shows a header over content and pushes the content down by a vertical offset in pixels that
 * scroll gestures move within a range. Vertical deltas come either from this box's own drag or
 * from children through the nested-scroll connection, and both feed one scrollable state that
 * clamps the offset. The offset is animated into a top padding, which the header also receives as
 * pixels. With a snap behavior, the offset settles on a nearby snap point or a range end once
 * scrolling stops.
 */
package com.cyreza.core.ui.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.cyreza.core.ui.model.NestedScrollSnapBehavior
import kotlin.ranges.ClosedRange
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import kotlin.ranges.coerceIn

@Composable
fun NestedScroll(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    behavior: NestedScrollSnapBehavior = NestedScrollSnapBehavior.NoSnap,
    range: ClosedRange<Int> = 0..0,
    snapPoints: Set<Int> = setOf(range.start, range.endInclusive),
    dispatcher: NestedScrollDispatcher? = null,
    bottomOffset: Int = 0,
    header: @Composable (BoxScope.(Float) -> Unit) = {},
    content: @Composable (BoxScope.(Dp) -> Unit),
) {
    val density = LocalDensity.current
    // Starts at the range end, which is fully pushed down. It is not reset when the range changes,
    // so it can end up outside the new range.
    var offset by remember { mutableIntStateOf(range.endInclusive) }
    val topPadding by animateDpAsState(
        targetValue = with(density) { offset.toDp() },
        label = "topPadding",
        animationSpec = when (behavior) {
            is NestedScrollSnapBehavior.Snap -> {
                // While scrolling, the padding follows the offset at once. After release, the
                // padding springs to the snapped value.
                if (behavior.isScrolling) snap() else spring(stiffness = 200f)
            }

            else -> snap()
        },
    )
    // Set when a new range leaves the offset outside it. Scrolling is then clamped only to
    // 0..endInclusive so the offset can move back in, and the flag clears once it is back in
    // range.
    var limit by remember { mutableStateOf(false) }
    LaunchedEffect(range) {
        if (offset !in range) limit = true
    }
    val state = rememberScrollableState {
        // The delta is a Float and the sum is truncated. For example, offset 100 with delta -3.7
        // gives 96.
        val sum = (offset + it).toInt()
        offset = when {
            !limit -> sum.coerceIn(range)
            else -> {
                if (offset in range) limit = false
                sum.coerceAtMost(range.endInclusive).coerceAtLeast(0)
            }
        }
        // Returns 0 whenever clamping changed the sum, even if part of the delta was applied, so
        // the rest passes on. For example, with range 0..300, offset 290 and delta 20, the offset
        // becomes 300 and 0 is reported.
        if (it < 0 && offset !in range || sum != offset) 0f else it
    }
    if (behavior is NestedScrollSnapBehavior.Snap) {
        LaunchedEffect(behavior.isScrolling) {
            if (!behavior.isScrolling && offset != 0) {
                val distance = range.endInclusive - range.start
                // -1 means no snap point lies within 10 of the current offset
                val snapPoint = snapPoints.firstOrNull { it - 10 <= offset && offset <= it + 10 } ?: -1
                offset = if (snapPoint == -1) {
                    // The behavior supplies the midpoint from the range length. Offsets below
                    // start plus that midpoint go to the start, the rest to the end.
                    if (offset < range.start + behavior.snapMidpoint(distance.toFloat())) range.start else range.endInclusive
                } else {
                    snapPoint
                }
            }
        }
    }
    val connection = remember(enabled) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource) = when {
                // Upward deltas always go to the offset first, so the header collapses before
                // children scroll. Downward deltas go there only when enabled is true.
                available.y < 0 || enabled -> Offset(0f, state.dispatchRawDelta(available.y))
                else -> super.onPreScroll(available, source)
            }
        }
    }
    // Scroll section
    Box(
        modifier = modifier
            .scrollable(state, Orientation.Vertical)
            .nestedScroll(connection)
            .fillMaxSize(),
    ) {
        // Header section
        val headerConnection = remember { object : NestedScrollConnection {} }
        // The empty connection with the caller's dispatcher lets the caller send nested scroll
        // from the header.
        Box(
            modifier = Modifier
                .nestedScroll(headerConnection, dispatcher)
                .zIndex(10f),
        ) { header(with(density) { topPadding.toPx() }) }
        // Content section
        Box(
            modifier = Modifier
                .padding(top = topPadding.coerceAtLeast(0.dp))
                .fillMaxHeight(),
        ) { content(with(density) { bottomOffset.toDp() }) }
    }
}
