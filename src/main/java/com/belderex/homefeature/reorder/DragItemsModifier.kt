package com.belderex.homefeature.reorder

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.launch

/**
 * Gesture modifier for the whole list. The dragged item is picked by touch position, not by key.
 */
internal class DragItemsModifier(private val handler: DragAndDropHandler)  {
    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        val scope = rememberCoroutineScope()
        return composed.pointerInput(Unit) {
            detectDragGesturesAfterLongPress(
                // Starts dragging the visible item whose bounds contain the touch position
                onDragStart = { offset ->
                    handler.state.listState.layoutInfo.visibleItemsInfo.find {
                        // Both ends are inclusive. An item at offset 0 with size 100 matches y
                        // 0..100, so a touch at 100 picks whichever neighbour comes first.
                        it.offset <= offset.y.toInt() && offset.y.toInt() <= it.offset + it.size
                    }?.let {
                        scope.launch {
                            handler.startDrag(it)
                        }
                    }
                },
                onDragEnd = { scope.launch { handler.endDrag() } },
                onDragCancel = { scope.launch { handler.endDrag() } },
                onDrag = { change, offset ->
                    change.consume()
                    scope.launch {
                        handler.dragBy(offset)
                    }
                }
            )
        }
    }
}
