/*
 * Lets a drag gesture on a handle move one list item. The item is found by matching this handle's
 * key against the visible items in the handler's list state. The gesture's start, each movement
 * and its end or cancel are passed to the handler in that sequence, each call in its own
 * coroutine.
 */
package com.belderex.homefeature.reorder

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.launch

internal class DragHandlerModifier (
    private val handler: DragAndDropHandler,
    private val key: Any?
) {
    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        // The scope is tied to this composition, so the launched handler calls are cancelled when
        // it leaves.
        val scope = rememberCoroutineScope()
        // Keyed on Unit, so the gesture block is not restarted on recomposition and keeps the
        // handler and key it first captured.
        return composed.pointerInput(Unit) {
            detectDragGestures(
                // Starts dragging the visible item that carries this handle's key
                onDragStart = { offset ->
                    handler.state.listState.layoutInfo.visibleItemsInfo.find { it.key == key }
                        ?.let {
                            // When no visible item carries the key, nothing starts here, yet
                            // dragBy and endDrag are still sent to the handler.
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
                        // The offset is the movement since the previous drag event, not the total
                        // since the start.
                        handler.dragBy(offset)
                    }
                }
            )
        }
    }
}
