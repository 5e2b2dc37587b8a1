/*
 * Shows a snackbar whose text, leading content and visibility come from the LiveData streams of
 * the snackbar controller taken from composition. A swipeable state with two vertical anchors
 * moves the bar: anchor 0 is its resting place and anchor 1 lies two bar heights lower. A
 * lifecycle-bound observer animates that state whenever the controller's visible flag changes. The
 * swipe state's confirm callback calls hide on the controller. The bar stays composed while the
 * flag is set or the swipe state still rests at anchor 0, so the move down can finish before it
 * disappears.
 */
package com.belderex.ui.basics

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.Observer

import com.belderex.ui.composition_locals.LocalSnackbarController
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.noRippleClickable

import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CyreZaSnackbar(
    modifier: Modifier = Modifier
) {

    val controller = LocalSnackbarController.current
    // These initial values apply until the LiveData delivers one: empty text, a leading slot that
    // draws nothing, and hidden.
    val text by controller.message.observeAsState(initial = "")
    val content by controller.leadingContent.observeAsState(initial = {})
    val showSnackbar by controller.visible.observeAsState(initial = false)
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val snackbarHeight = remember { 48.dp }
    // 1.33 × 48dp gives a box of 63.84dp, a little taller than the bar's minimum height.
    val snackbarFullHeight = remember { 1.33f * snackbarHeight }
    val animationSpec = tween<Float>(durationMillis = 300)
    // Starts at anchor 1, so the bar begins out of view. Settling at 1 calls hide, and settling at
    // 0 while the flag is false also calls hide. The callback always returns true, so no state
    // change is refused.
    val state = rememberSwipeableState(
        initialValue = 1,
        animationSpec = animationSpec,
        confirmStateChange = {
            if (it == 1)
                controller.hide()
            else if (!showSnackbar)
                controller.hide()
            true
        }
    )
    val density = LocalDensity.current
    // Converted to pixels once. At density 2.0, 48dp becomes 96px, which puts the hidden anchor at
    // 192px.
    val snackbarHeightPx = remember { with(density) { snackbarHeight.toPx() } }

    // Anchor 0 shows the snackbar, anchor 1 moves it out of view below.
    val anchors = remember { mapOf(0f to 0, snackbarHeightPx * 2 to 1) }

    // A LiveData observer also gets the current value once its owner is active, so the starting
    // visibility animates too.
    fun onVisibilityChanged(visible: Boolean) {
        if (visible)
            coroutineScope.launch {
                state.animateTo(targetValue = 0)
            }
        else
            coroutineScope.launch {
                state.animateTo(targetValue = 1)
            }
    }

    // Runs once per entry into composition. The observer is bound to the lifecycle owner and is
    // removed when the snackbar leaves composition. Each change launches an animation toward the
    // matching anchor.
    DisposableEffect(key1 = Unit) {
        val observer = Observer<Boolean>(::onVisibilityChanged)
        controller.visible.observe(lifecycleOwner, observer)
        onDispose { controller.visible.removeObserver(observer) }
    }

    // currentValue changes only when a swipe or animation settles, so after the flag turns false
    // the bar keeps drawing until it reaches anchor 1.
    if (state.currentValue == 0 || showSnackbar) {

        // A vertical drag past 30% of the gap between anchors, for example 57.6px of 192px,
        // settles at the other anchor.
        Box(modifier = modifier.height(snackbarFullHeight)
            .padding(horizontal = 16.dp)
            .swipeable(
                state = state,
                anchors = anchors,
                thresholds = { _, _ -> FractionalThreshold(0.3f) },
                orientation = Orientation.Vertical
            )
        ) {
            // The offset is read inside a lambda, so the y shift follows the swipe offset. A tap
            // is passed to the controller's onClick.
            Snackbar(
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(528.dp)
                    .offset { IntOffset(x = 0, y = state.offset.value.roundToInt()) }
                    .defaultMinSize(minHeight = snackbarHeight)
                    .noRippleClickable { controller.onClick() },
                shape = RoundedCornerShape(6.dp),
                backgroundColor = CyreZaTheme.colors.snackbar
            )

            {
                Row(
                    modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The leading content sits before the text, and the row centres both. Text
                    // longer than three lines ends in an ellipsis.
                    content.invoke()
                    Text(
                        text = text,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        style = CyreZaTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center,
                        color = CyreZaTheme.colors.onPrimary
                    )
                }
            }
        }
    }
}
