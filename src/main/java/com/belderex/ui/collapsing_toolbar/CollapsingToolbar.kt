/*
 * Builds a header that collapses as the user scrolls and lets the content below it scroll after
 * the header is collapsed. A single heightOffset, kept between zero and minus the gap between the
 * expanded and collapsed heights, holds how far the header has collapsed. Both the scrollable
 * modifier and a nested scroll connection feed that offset through one ScrollableState. The
 * connection collapses the header before the child scrolls, and expands it only with downward
 * scroll the child leaves unused. From the offset come the visible header height, which shifts the
 * content down, and a 0..1 progress value, which is published through composition locals along
 * with the pull-to-refresh state.
 */
package com.belderex.ui.collapsing_toolbar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.components.boundsLocal
import com.cyreza.core.ui.components.BoundsState
import com.cyreza.core.ui.compositionlocals.PullToRefreshController
import com.cyreza.core.ui.compositionlocals.PullToRefreshControllerLocal
import com.cyreza.core.ui.compositionlocals.PullToRefreshEnabledLocal
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Reads as 1f, meaning fully expanded, wherever no CollapsingToolbar provides a value.
 */
val LocalCollapseProgress = compositionLocalOf<Float> { 1f }

// --- CompositionLocals exposing header/content measurements to descendants ---
private val LocalHeaderHeight = compositionLocalOf { 0 }   // expanded header height including the status bar, in px
private val LocalContentOffset = compositionLocalOf { 0 }  // collapsed header height including the status bar, in px

/**
 * A collapsing toolbar layout that shrinks the header from its full height down to [contentOffset]
 * as the content is scrolled, and exposes the collapse state to its children through composition locals.
 */
@Composable
fun CollapsingToolbar(
    modifier: Modifier = Modifier,
    headerHeight: Dp,
    contentOffset: Dp,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {

    // Convert dp to px values for layout calculations
    val density = LocalDensity.current
    // Needed only to look up the platform's status bar dimension below.
    val context = LocalContext.current

    val statusBarHeightPadding = WindowInsets.systemBars.asPaddingValues()
    // Uses the larger of the platform dimension and the system bar inset. It is remembered with no
    // keys, so it is computed once on first composition.
    val statusBarHeight = remember {
        val resourceId = context.resources.getIdentifier(
            "status_bar_height", "dimen", "android"
        )
        with(density) {
            max(
                context.resources.getDimensionPixelSize(resourceId).toDp().value,
                statusBarHeightPadding.calculateTopPadding().value
            ).dp
        }
    }

    val statusBarPx =  remember {
        with(density) {
            statusBarHeight.toPx().roundToInt()
        }
    }
    // Expanded height in px, for example 200dp at density 2 plus a 48px status bar gives 448f.
    val appBarHeightPx =  remember(headerHeight) {
        derivedStateOf {
            with(density) {
                headerHeight.roundToPx().toFloat() + statusBarPx
            }
        }
    }
    // Collapsed height in px, for example 56dp at density 2 plus 48 gives 160f, so the header can
    // collapse by 448 - 160 = 288px.
    val contentHeightPx = remember(contentOffset) {
        derivedStateOf {
            with(density) {
                contentOffset.roundToPx().toFloat() + statusBarPx
            }
            }


    }

    // State to track scroll offset
    var heightOffset by remember { mutableStateOf(0f) }


    // Returns the amount actually applied to heightOffset. When clamping cuts the delta short,
    // only the clamped part is reported, and otherwise consumed equals delta. For example, old
    // -280 and delta -20 give target -300, clamped to -288, so -8 is reported.
    val scrollableState = rememberScrollableState { delta ->
        val oldValue = heightOffset
        val targetValue = oldValue + delta
        // coerceIn needs the lower bound to be no greater than 0f, so headerHeight must be at
        // least contentOffset.
        val newValue = targetValue.coerceIn(-appBarHeightPx.value + contentHeightPx.value, 0f)
        val consumed = newValue - oldValue
        heightOffset = newValue
        if(targetValue - newValue != 0f) {
            consumed
        } else {
            delta
        }
    }


    // Progress is 1 when expanded and 0 when fully collapsed, for example an offset of -144 out of
    // a 288 range gives 1 - 0.5 = 0.5.
    val transitionPercentage = remember(heightOffset,  appBarHeightPx.value, contentHeightPx.value) {
        derivedStateOf {
            val percentage = (abs(heightOffset) / (appBarHeightPx.value - contentHeightPx.value)) * 100
            max(0f, 1f - percentage / 100f)
        }
    }

    // Shared with the content through PullToRefreshControllerLocal. Its isRefreshing value blocks
    // collapsing, and its enabledFlow receives the enabled flag.
    val pullToRefreshController = remember { PullToRefreshController() }

    val nestedScrollDispatcher = remember { NestedScrollDispatcher() }

    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // When scrolling up and no refresh is in progress,
                // consume the scroll to collapse the header
                if (available.y < 0 && pullToRefreshController.isRefreshing.value.not()) {
                    // dispatchRawDelta returns what the scrollable lambda reported, so only the
                    // part that collapsed the header is taken from the child.
                    val delta = scrollableState.dispatchRawDelta(available.y)
                    return Offset(0f, delta)
                }
                // Otherwise, let the content scroll naturally
                return Offset.Zero
            }

            /**
             * Runs after the child has scrolled, so the header expands only once the content has
             * no more downward scroll to use.
             */
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Expand the header with the downward scroll the content left unconsumed
                if (available.y > 0) {
                    val delta = scrollableState.dispatchRawDelta(available.y)
                    return Offset(0f, delta)
                }
                // Upward leftovers are not taken here because onPreScroll already handled
                // collapsing.
                return Offset.Zero
            }
        }
    }


    // Animate the height transition
    val animatedHeaderHeight = animateFloatAsState(
        targetValue = appBarHeightPx.value,
    )

// Calculate the visible header height
    val currentAppBarHeightPx = remember(animatedHeaderHeight.value) {
        // The animated full height minus the collapsed amount, for example 448 - 144 = 304px.
        // Reading heightOffset inside derivedStateOf keeps this value current while scrolling.
        derivedStateOf {(animatedHeaderHeight.value - abs(heightOffset)).roundToInt()}
    }

    val animatedHeaderHeightDp = remember {
        derivedStateOf { with(density) { currentAppBarHeightPx.value.toDp() } }
    }

    // Bottom edge of this layout in window px, written by onGloballyPositioned.
    val currentBounds =  remember { mutableStateOf(0) }

    // Pairs the visible header height with that bottom edge for descendants reading boundsLocal.
    val boundsState = remember {
        derivedStateOf { BoundsState(currentAppBarHeightPx.value, currentBounds.value) }
    }


    // Use a Box with Alignment.TopStart to keep the header at the top
    Box(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                // Bottom edge of the layout in window coordinates
                val height = coordinates.positionInWindow().y + coordinates.size.height
                currentBounds.value = height.roundToInt()
            }
            .fillMaxWidth()
            .fillMaxHeight()
            .scrollable(
                state = scrollableState,
                Orientation.Vertical
            )
            .nestedScroll(
                connection = nestedScrollConnection,
                dispatcher = nestedScrollDispatcher
            )
    ) {
        // True only at progress 1, which means heightOffset is 0 and the header is fully expanded.
        val pullToRefreshEnabled = remember(transitionPercentage.value) {
            derivedStateOf { transitionPercentage.value >= 1.0f  }
        }

        // Restarts on each change of the flag and emits the new value to the controller's flow.
        LaunchedEffect(pullToRefreshEnabled.value) {
            pullToRefreshController.enabledFlow.emit(pullToRefreshEnabled.value)
        }

        // The content - positioned to start after header
        CompositionLocalProvider(
            PullToRefreshControllerLocal provides pullToRefreshController,
            PullToRefreshEnabledLocal provides pullToRefreshEnabled.value,
            LocalHeaderHeight provides appBarHeightPx.value.roundToInt(),
            LocalContentOffset provides contentHeightPx.value.roundToInt(),
            boundsLocal provides boundsState.value,
            LocalCollapseProgress provides transitionPercentage.value,
            LocalOverscrollConfiguration provides null
        ) {
            // The bottom padding equals the collapsed header height, which is also the smallest
            // offset. At full collapse this places the content's bottom at the parent's bottom.
            // The lambda offset reads the height during layout.
            Box(
                modifier = Modifier
                    .padding(bottom = contentOffset + statusBarHeight)
                    .offset {
                        // Position the content right after the animated header
                        IntOffset(0, currentAppBarHeightPx.value)
                    }
            ) {
                content()
            }
        }

        // Composed after the content, so the header is drawn on top of it in the Box, and it
        // receives only the progress local.
        CompositionLocalProvider(
            LocalCollapseProgress provides transitionPercentage.value
        ) {
            header()
        }
    }
}


/**
 * Read-only views of the private locals, so only CollapsingToolbar can provide the values.
 */
val LocalHeaderHeightPx: ProvidableCompositionLocal<Int> get() = LocalHeaderHeight
val LocalContentOffsetPx: ProvidableCompositionLocal<Int> get() = LocalContentOffset
/**
 * Exposes the same local as LocalCollapseProgress under a ProvidableCompositionLocal type.
 */
val LocalCollapseProgressProvider: ProvidableCompositionLocal<Float> get() = LocalCollapseProgress

/** The padding the toolbar leaves above a page's content ([LocalContentOffsetPx], in px). */
fun localToolbarPadding(): ProvidableCompositionLocal<Int> = LocalContentOffset
