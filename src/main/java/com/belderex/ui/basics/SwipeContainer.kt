/*
 * Wraps row content in a Material SwipeToDismiss that runs a start or end action only when the row
 * is dragged past half its width. SwipeContainer first shows a plain row and switches to the real
 * swipe container once LocalSwipeEnabled reads true. In the real container, effects keyed on the
 * offset flip the startDismissed and endDismissed flags, with a haptic pulse, when the halfway
 * line is crossed. confirmStateChange reads those flags to decide whether to call an action and
 * whether the row may stay dismissed. SwipeBackgroundContent and SwipeActionContent draw behind
 * and in front, and both share the same DismissState and flag states.
 */
package com.belderex.ui.basics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * With no provider this is true, so containers become swipeable. While false is provided they stay
 * plain rows, but one that has already switched does not go back.
 */
val LocalSwipeEnabled: ProvidableCompositionLocal<Boolean> = compositionLocalOf { true }

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeContainer(
    startAction: () -> Unit,
    endAction: () -> Unit,
    startIcon: Any,
    endIcon: Any,
    startColor: Color,
    endColor: Color,
    startOverlayColor: Color = Color.Unspecified,
    endOverlayColor: Color = Color.Unspecified,
    startDismissible: Boolean = false,
    endDismissible: Boolean = true,
    onVisibilityChanged: (Boolean) -> Unit = {},
    content: @Composable RowScope.(DismissState) -> Unit,
) {
    // Flips one way only: it becomes true once LocalSwipeEnabled is true and nothing here sets it
    // back to false.
    val visible = remember {
        mutableStateOf(false)
    }
    val swipeEnabled = LocalSwipeEnabled.current
    LaunchedEffect(swipeEnabled) {
        // With the default of true and no provider, the first run of this effect swaps in the
        // real container.
        if (swipeEnabled && !visible.value) visible.value = true
    }
    if (!visible.value) {
        // The plain row has no swipe handling, so content receives a state at rest.
        FakeSwipeContainer(content)
    } else {
        RealSwipeContainer(
            startAction = startAction,
            endAction = endAction,
            startIcon = startIcon,
            endIcon = endIcon,
            startColor = startColor,
            endColor = endColor,
            startOverlayColor = startOverlayColor,
            endOverlayColor = endOverlayColor,
            startDismissible = startDismissible,
            endDismissible = endDismissible,
            onVisibilityChanged = onVisibilityChanged,
            content = content,
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun FakeSwipeContainer(
    content: @Composable RowScope.(DismissState) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This state is remembered inside the Row and is separate from the one the real container
        // creates. Switching containers drops it.
        val dismissState = rememberDismissState()
        content(dismissState)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun RealSwipeContainer(
    startAction: () -> Unit,
    endAction: () -> Unit,
    startIcon: Any,
    endIcon: Any,
    startColor: Color,
    endColor: Color,
    startOverlayColor: Color,
    endOverlayColor: Color,
    startDismissible: Boolean,
    endDismissible: Boolean,
    onVisibilityChanged: (Boolean) -> Unit,
    content: @Composable RowScope.(DismissState) -> Unit,
) {
    val hapticFeedback = LocalHapticFeedback.current
    val density = LocalDensity.current
    // The threshold effects below write these flags. confirmStateChange and the background read
    // them.
    val startDismissed = remember { mutableStateOf(false) }
    val endDismissed = remember { mutableStateOf(false) }
    // confirmStateChange is captured once by rememberDismissState, so it reads these holders to
    // call the latest lambdas passed in.
    val currentStartAction = rememberUpdatedState(startAction)
    val currentEndAction = rememberUpdatedState(endAction)
    // Starts at 0 and is replaced by the measured width from onSizeChanged.
    val containerWidth = remember {
        mutableStateOf(0)
    }
    val dismissState = rememberDismissState(
        confirmStateChange = {
            when (it) {
                // The action runs only if the row was past halfway. The return value decides
                // whether the state may settle as dismissed. With the default startDismissible of
                // false, the action runs and the row springs back.
                DismissValue.DismissedToEnd -> {
                    if (startDismissed.value) {
                        currentStartAction.value()
                        startDismissible
                    } else {
                        false
                    }
                }

                // Returning to rest is always accepted so a refused dismissal can animate back.
                DismissValue.Default -> true

                // Every other target value counts as the end action.
                else -> {
                    // With the default endDismissible of true, the end action runs and the row
                    // stays swiped away.
                    if (endDismissed.value) {
                        currentEndAction.value()
                        endDismissible
                    } else {
                        false
                    }
                }
            }
        }
    )
    val dismissDirection = dismissState.dismissDirection
    // 80 dp in pixels, for example 220 px at density 2.75. It is remembered once below, so a later
    // density change does not reach actionWidth.
    val iconSize = with(density) { 80.dp.toPx() }
    val actionWidth = remember { mutableStateOf(iconSize) }
    // Keyed on the width, so it is rebuilt after each resize. Integer division halves it: a width
    // of 1081 gives a threshold of 540.
    val dismissThreshold = remember(containerWidth.value) {
        mutableStateOf(containerWidth.value / 2)
    }
    LaunchedEffect(
        dismissState.offset.value
    ) {
        // Relaunched on every offset change. It reports true while the row is displaced by more
        // than 0.1 px in either direction.
        onVisibilityChanged(abs(dismissState.offset.value) > 0.1f)
    }
    LaunchedEffect("reset") {
        // The constant key makes this run once, when the real container enters composition.
        dismissState.snapTo(DismissValue.Default)
    }
    // The key is the boolean itself, so the effect relaunches only when the offset crosses the
    // line. With a threshold of 540, an offset of 541 flips startDismissed to true and back to
    // false below 541.
    LaunchedEffect(
        (dismissState.offset.value).roundToInt() > dismissThreshold.value
    ) {
        val oldStartDismissed = startDismissed.value
        startDismissed.value =
            (dismissState.offset.value).roundToInt() > dismissThreshold.value
        // The pulse fires only on a real change, so the first launch with both values false stays
        // silent.
        if (oldStartDismissed != startDismissed.value)
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    }
    // Mirror for the end side: with a threshold of 540, an offset of -541 sets endDismissed.
    LaunchedEffect(
        (dismissState.offset.value).roundToInt() < -dismissThreshold.value
    ) {
        val oldEndDismissed = endDismissed.value
        endDismissed.value = (dismissState.offset.value).roundToInt() <
            -dismissThreshold.value
        if (oldEndDismissed != endDismissed.value)
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    }
    val viewConfiguration = LocalViewConfiguration.current
    // Copies the timeouts and raises the touch slop so swiping starts less eagerly.
    val customViewConfiguration = remember {
        // The slop is in pixels and replaces the platform value. The three timeouts are copied
        // from the current configuration.
        object : ViewConfiguration {
            override val longPressTimeoutMillis: Long = viewConfiguration.longPressTimeoutMillis
            override val doubleTapTimeoutMillis: Long = viewConfiguration.doubleTapTimeoutMillis
            override val doubleTapMinTimeMillis: Long = viewConfiguration.doubleTapMinTimeMillis
            override val touchSlop: Float = 100f
        }
    }
    // An icon equal to -1 turns that direction off. For example, startIcon = -1 leaves only
    // EndToStart.
    val directions = remember(
        startIcon,
        endIcon
    ) {
        buildSet {
            if (startIcon
                != -1
            ) add(DismissDirection.StartToEnd)
            if (endIcon
                != -1
            ) add(DismissDirection.EndToStart)
        }
    }
    // The changed slop reaches SwipeToDismiss and also every gesture inside the row content.
    CompositionLocalProvider(
        LocalViewConfiguration provides customViewConfiguration
    ) {
        // A release past 10% of the width proposes a dismissal, but confirmStateChange refuses it
        // unless the halfway flag is set. A release between 10% and 50% therefore springs back
        // without running an action.
        SwipeToDismiss(
            state = dismissState,
            modifier = Modifier
                .onSizeChanged {
                    // Writing only on a real change avoids a state write, and the recomposition it
                    // causes, on every layout pass.
                    if (it.width != containerWidth.value)
                        containerWidth.value = it.width
                },
            directions = directions,
            dismissThresholds = { FractionalThreshold(0.1f) },
            background = {
                with(
                    SwipeBackgroundContent(
                        dismissDirection = dismissDirection,
                        startColor = startColor,
                        endColor = endColor,
                        dismissState = dismissState,
                        actionWidth = actionWidth,
                        startDismissed = startDismissed,
                        startIcon = startIcon,
                        endDismissed = endDismissed,
                        endIcon = endIcon,
                    )
                ) {
                    // SwipeBackground is a member extension on RowScope, so with() supplies the
                    // instance as dispatch receiver while the background lambda supplies RowScope.
                    SwipeBackground()
                }
            },
            dismissContent = {
                with(
                    SwipeActionContent(
                        content = content,
                        dismissState = dismissState,
                    )
                ) {
                    // Same pattern as the background. The content receives the shared
                    // dismissState, so it sees the live offset.
                    invokeContent()
                }
            }
        )
    }
}
