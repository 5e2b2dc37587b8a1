/*
 * Shows a floating, draggable overlay that lists analytics log entries from the view model, but
 * only while the model's non-empty state is true. A full-screen box centers a panel whose position
 * follows drag gestures. The panel's size animates with a double-tap scale toggle between 1x and
 * 1.5x and with a collapse toggle. Inside a card, a header row holds a rotating collapse button
 * and a clear button, with the history in a lazy list below. A banner appears when the history
 * size changes while the list is scrolled away from the top, and tapping it scrolls back to index
 * 0.
 */
package com.belderex.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.ui.basics.RichText
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.noRippleClickable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun AnalyticsDebugView(
    model: AnalyticsDebugViewModel = hiltViewModel(),
    scope: CoroutineScope = rememberCoroutineScope(),
) {

    // Starts as false, so nothing is drawn until the LiveData emits true.
    val visible by model.nonEmptyState.observeAsState(false)

    if (visible) {
        Box(
            Modifier
                .fillMaxSize()
        ) {
            // Kept with rememberSaveable, so the collapse state survives recreation; the panel
            // starts expanded.
            var expanded by rememberSaveable { mutableStateOf(true) }
            // Holds the target scale, which is only ever assigned the literals 1f or 1.5f, so the
            // exact comparisons with 1.5f below are reliable. animatedScale eases the width toward
            // it.
            var animationScale by remember { mutableStateOf(1f) }
            val animatedScale = animateFloatAsState(animationScale)

            // Holds the accumulated drag displacement in pixels from the centered position. It
            // uses plain remember, so it resets whenever the overlay leaves composition.
            var offset by remember { mutableStateOf(Offset.Zero) }
            // Expanded height follows the scale target, and animateDpAsState supplies the
            // transition, so expanded at 1.5 targets 600.dp. Collapsed height is 48.dp at any
            // scale, which matches the header row, so only the header shows.
            val heightState = animateDpAsState(if (expanded) 400.dp * animationScale else 48.dp)
            Box(
                Modifier
                    .align(Alignment.Center)
                    .offset { IntOffset(offset.x.roundToInt(), offset.y.roundToInt()) }
                    .width(200.dp * animatedScale.value)
                    .height(heightState.value)
                    .pointerInput("drag") {
                        // Each change is consumed so other handlers do not also act on it. Adding
                        // dragAmount to offset moves the panel one-to-one with the finger.
                        detectDragGestures { change, dragAmount ->
                            change.consume()
                            offset += dragAmount
                        }
                    }
                    .pointerInput("double_tap") {
                        detectTapGestures(
                            onDoubleTap = {
                                animationScale = if (animationScale == 1.5f) 1f else 1.5f
                            }
                        )
                    }
            ) {

                Card(elevation = 8.dp) {
                    // The empty initial list lets the header and list render before the first
                    // emission.
                    val history by model.analyticsHistory.logsLiveData
                        .observeAsState(initial = emptyList())

                    val listState = rememberLazyListState()

                    var newItemAdded by remember { mutableStateOf(false) }
                    // Holds the history size from the previous composition. It is saved, so
                    // recreation does not treat existing entries as new.
                    var previousHistoryLength by rememberSaveable { mutableStateOf(0)}

                    // The flag is set only when the size differs from the last pass, the user is
                    // scrolled away from the top and the flag is not already set. It is cleared
                    // once the first visible index is 0 again. For example, a user at index 3
                    // while history grows from 5 to 6 sees the banner, and scrolling to 0 hides
                    // it. An arrival while already at the top shows nothing.
                    if (previousHistoryLength != history.size && listState.firstVisibleItemIndex != 0 && !newItemAdded) {
                        newItemAdded = true
                    } else if (newItemAdded && listState.firstVisibleItemIndex == 0) {
                        newItemAdded = false
                    }

                    // This must run after the check above, so the next composition compares
                    // against the current size.
                    previousHistoryLength = history.size

                    // A faint black layer at 6% opacity. It is drawn before the column, so the
                    // column paints over it.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .alpha(0.06f)
                            .background(
                            Color.Black
                        ))

                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Top row
                        Row(
                            modifier = Modifier.fillMaxWidth().height(48.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Rotates the close icon 45 degrees while collapsed, which turns the X
                            // into a plus sign.
                            val rotation = animateFloatAsState(targetValue = if (expanded) 0.0f else 45f)
                            Icon(
                                Icons.Filled.Close,
                                contentDescription = "close",
                                tint = CyreZaTheme.colors.textPrimary,
                                modifier = Modifier
                                    .aspectRatio(1f)
                                    .fillMaxHeight()
                                    .clickable {
                                        // Flipping expanded changes the height target that
                                        // heightState animates toward.
                                        expanded = !expanded
                                    }
                                    .rotate(rotation.value)
                                    .padding(14.dp)
                            )
                            // The weight gives this middle slot all the width left between the two
                            // square icons.
                            Box(modifier = Modifier.weight(1f)) {
                                AnimatedContent(
                                    targetState = if (expanded) "" else history.firstOrNull() ?: "",
                                    label = ""
                                ) {

                                }
                            }
                            Icon(
                                Icons.Filled.Delete,
                                contentDescription = "close",
                                tint = CyreZaTheme.colors.textPrimary,
                                modifier = Modifier
                                    .aspectRatio(1f)
                                    .fillMaxHeight()
                                    .clickable {
                                        // Clears the model's history; the list then updates
                                        // through the observed LiveData.
                                        model.analyticsHistory.clear()
                                    }
                                    .padding(14.dp)
                            )
                        }

                        // Built from the current history on every composition and handed to the
                        // list as its item state.
                        val animatedHistory = updateAnimatedItemsState(history, enabled = true)
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            state = listState,
                        ) {
                            // Index 0 is this empty keyed item, so both firstVisibleItemIndex == 0
                            // and scrollToItem(0) refer to the very top of the list.
                            item(key = "top") {}
                            if (history != null) {
                                // Each entry's string serves as its own item key.
                                animatedItemsIndexed(
                                    state = animatedHistory.value,
                                    key = { it },
                                ) { _, item ->
                                    RichText(
                                        text = item,
                                        modifier = Modifier
                                            .pointerInput("double_tap") {
                                                // Rows repeat the panel's double-tap scale toggle,
                                                // so double-tapping over an entry also resizes the
                                                // panel.
                                                detectTapGestures(
                                                    onDoubleTap = {
                                                        animationScale = if (animationScale == 1.5f) 1f else 1.5f
                                                    }
                                                )
                                            }
                                            .padding(8.dp),
                                        color = CyreZaTheme.colors.textPrimary,
                                        fontSize = 12.sp
                                    )
                                }
                            }
                        }
                    }

                    // Visible only while newItemAdded is true. It enters by sliding down from one
                    // height above its position while fading in over 100 ms, and exits by scaling
                    // and fading out. The top padding places it just below the 48.dp header.
                    AnimatedVisibility(
                        visible = newItemAdded,
                        enter = slideIn { size -> IntOffset(0, -size.height) } + fadeIn(tween(100)),
                        exit = scaleOut() + fadeOut(),
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 48.dp)
                            .padding(8.dp)
                            .noRippleClickable {
                                // scrollToItem suspends, so it runs in the supplied scope. Once
                                // index 0 is reached, the next composition sees
                                // firstVisibleItemIndex == 0 and clears newItemAdded.
                                scope.launch {
                                    listState.scrollToItem(0)
                                }
                            }
                    ) {
                    }
                }
            }
        }
    }
}
