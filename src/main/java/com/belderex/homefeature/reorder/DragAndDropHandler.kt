/*
 * Runs drag-to-reorder in a lazy list by reading and writing one shared DragAndDropState.
 * startDrag records the pressed item and starts its lift animations. dragBy moves the dragged
 * offset and, when an overlapped item passes the swap threshold, asks shouldSwap whether to move
 * the target there. endDrag animates everything back and then clears the drag fields. dragBy does
 * nothing until startDrag has set draggedItemInfo.
 */
package com.belderex.homefeature.reorder

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class DragAndDropHandler {

    /**
     * Holds the drag fields and the animatables that all three public methods read and update.
     */
    lateinit var state: DragAndDropState
        private set

    /**
     * Called with the current target index and the overlapped item's index; returning true only
     * moves the handler's own target, so any reordering of list data is left to this callback.
     */
    lateinit var shouldSwap: (Int, Int) -> Boolean
        private set

    lateinit var canDrag: (LazyListItemInfo) -> Boolean
        private set

    private lateinit var isDropTarget: (LazyListItemInfo) -> Boolean
    /**
     * Gets the candidate item, the dragged item's start and end offsets, and a direction of 1 for
     * forward or -1 for backward; the overlap must exceed the returned value.
     */
    private lateinit var swapThreshold: (LazyListItemInfo, Float, Float, Int) -> Float

    // First visible item overlapped by the dragged item far enough (per swapThreshold) to be swapped with it
    private val targetItem: LazyListItemInfo?
        get() {
            val draggedInfo = state.draggedItemInfo ?: return null
            val currentOffset = state.draggedOffset.value
            // The dragged item's end edge: start offset plus size, e.g. 200 + 80 = 280.
            val currentEndOffset = currentOffset + draggedInfo.size

            return state.listState.layoutInfo.visibleItemsInfo
                .filter {
                    it.offset + it.size > currentOffset &&
                        it.offset < currentEndOffset &&
                        it.key != state.draggedKey
                }
                .firstOrNull { itemInfo ->
                    val delta = (currentOffset - draggedInfo.offset)
                    (if (delta > 0) {
                        // Forward drag: the overlap is how far the dragged end edge reaches past
                        // the candidate's start. For example, an end of 280 and a candidate at 250
                        // give 30, which must beat the threshold.
                        val endOffset = currentEndOffset - itemInfo.offset
                        endOffset > swapThreshold(
                            itemInfo,
                            currentOffset,
                            currentEndOffset,
                            1,
                        )
                    } else {
                        // Backward drag: the overlap runs from the dragged start to the
                        // candidate's end; a delta of zero never selects a target.
                        delta < 0 &&
                            itemInfo.offset + itemInfo.size - currentOffset >
                            swapThreshold(itemInfo, currentOffset, currentEndOffset, -1)
                    }) && isDropTarget(itemInfo)
                }
        }

    suspend fun dragBy(value: Offset) {
        // No drag is in progress, so the movement is ignored.
        if (state.draggedItemInfo == null) return

        coroutineScope {
            // Only the vertical component moves the item.
            launch { state.draggedOffset.snapTo(state.draggedOffset.value + value.y) }
            val targetItemInfo = targetItem

            if (targetItemInfo != null && state.targetIndex != null) {
                val targetIndex = targetItemInfo.index
                val draggingIndex = state.targetIndex!!

                if (shouldSwap(draggingIndex, targetIndex)) {
                    // The swapped-with item becomes the new reference, so the next delta is
                    // measured from its offset.
                    state.draggedItemInfo = targetItemInfo
                    state.targetIndex = targetIndex
                }
            }
        }
    }

    suspend fun startDrag(draggedItemInfo: LazyListItemInfo) {
        coroutineScope {
            // Only one drag runs at a time; a second startDrag during an active drag is ignored.
            if (state.draggedItemInfo == null && canDrag(draggedItemInfo)) {
                state.draggedItemInfo = draggedItemInfo
                state.targetIndex = draggedItemInfo.index
                state.draggedKey = draggedItemInfo.key

                launch { state.draggedOffset.snapTo(draggedItemInfo.offset.toFloat()) }
                // While the item is lifted, targetOffset goes to 10 and placementOffset goes to 1;
                // endDrag returns both to 0.
                launch { state.targetOffset.animateTo(10f, state.animationSpec) }
                launch { state.placementOffset.animateTo(1f, state.animationSpec) }
            }
        }
    }

    suspend fun endDrag() = coroutineScope {
        launch {
            // If the final target index is not visible, this is null and the dragged offset
            // settles at 0.
            val draggedItemInfo = state.listState.layoutInfo.visibleItemsInfo.firstOrNull {
                it.index == state.targetIndex
            }
            val childJobs =
                listOf(
                    launch {
                        state.draggedOffset.animateTo(
                            draggedItemInfo?.offset?.toFloat() ?: 0f,
                            state.animationSpec,
                        )
                    },
                    launch {
                        state.targetOffset.animateTo(
                            0f,
                            state.animationSpec,
                        )
                    },
                    launch {
                        state.placementOffset.animateTo(
                            0f,
                            state.animationSpec,
                        )
                    },
                )

            // If this is cancelled while waiting, it returns early and leaves the drag fields set.
            try {
                childJobs.joinAll()
            } catch (cancellation: CancellationException) {
                return@launch
            }

            try {
                // The fields are cleared only after all three animations finish, so the item keeps
                // its drag identity while it settles.
                state.draggedItemInfo = null
                state.targetIndex = null
                state.draggedKey = null
            } catch (cancellation: CancellationException) {
            }
        }
    }
}
