/*
 * Shows a card centred in its parent box that the user can drag anywhere and double-tap to switch
 * between normal and 1.5 times size. Position, scale and expanded state live in remembered
 * MutableState values. The gesture handlers write these values and the offset and scale modifiers
 * read them, so each change updates the box. Small extension properties on MutableState let the
 * code read and assign each wrapped value under a field-like name.
 */
package com.belderex.core.composables

import androidx.compose.runtime.Composable
import com.cyreza.core.ui.components.card.SquareCard
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal val defaultContent: @Composable () -> Unit = {}

internal val defaultExpandedContent: @Composable () -> Unit = {}

private fun MutableState<Offset>.set(offset: Offset) { value = offset }
private var MutableState<Offset>.offset: Offset set(value) { set(value) } get() = value

private fun MutableState<Boolean>.set(flag: Boolean) { value = flag }
internal var MutableState<Boolean>.flag: Boolean set(value) { set(value) } get() = value

private fun MutableState<Float>.set(scale: Float) { value = scale }
private var MutableState<Float>.scale: Float set(value) { set(value) } get() = value


@Composable
fun BoxScope.DraggableWindow(
    overlay: @Composable () -> Unit,
    content: @Composable () -> Unit,
    background: @Composable () -> Unit
) {
    // Without remember, every recomposition would put the window back in the centre at normal
    // scale.
    var offset = remember { mutableStateOf(Offset.Zero) }
    var scale = remember { mutableStateOf(1f) }
    var expanded = remember { mutableStateOf(false) }
    Box(
        Modifier.align(Alignment.Center)
        .offset { IntOffset(offset.offset.x.roundToInt(), offset.offset.y.roundToInt()) }
        .scale(scale.scale)
            .pointerInput(Unit) {
                dragGesture(offset)
            }
            .pointerInput(Unit) {
                tapGesture(scale)
            }
    ){
        SquareCard {
            with(DraggableWindowCard(overlay, expanded, content, background)) {
                renderCard()
            }
        }
    }

}

private fun onDrag(offset: MutableState<Offset>, change: PointerInputChange, dragAmount: Offset) {
    // Consuming the change stops other pointer handlers from also acting on this drag.
    change.consume()
    offset.offset += dragAmount
}

private suspend fun PointerInputScope.dragGesture(offset: MutableState<Offset>) {
    detectDragGestures { change, dragAmount ->
        onDrag(offset, change, dragAmount)
    }
}

// Double tap toggles the window between normal and enlarged scale.
private suspend fun PointerInputScope.tapGesture(scale: MutableState<Float>) {
    detectTapGestures(
        onDoubleTap = { offset ->
            scale.scale = if(scale.scale == 1.5f) 1f else 1.5f
        }
    )
}
