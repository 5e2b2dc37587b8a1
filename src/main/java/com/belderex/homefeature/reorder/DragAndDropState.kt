/*
 * Holds the state of a drag-and-drop reorder in a lazy list: the list state, an animation spec,
 * the dragged item and key, a target index and three animated offsets. The dragged item, key and
 * target index live in Compose MutableState, so composables that read them recompose when they
 * change. Each lateinit field must be assigned before it is first read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.belderex.homefeature.reorder

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

class DragAndDropState {
    lateinit var listState: LazyListState
        private set
    lateinit var animationSpec: AnimationSpec<Float>
        private set

    private lateinit var draggedItemInfoState: MutableState<LazyListItemInfo?>

    /**
     * Delegates to draggedItemInfoState, so reading or writing this before that state is assigned
     * throws.
     */
    var draggedItemInfo: LazyListItemInfo?
        get() = draggedItemInfoState.value
        set(value) {
            draggedItemInfoState.value = value
        }

    private lateinit var draggedKeyState: MutableState<Any?>

    var draggedKey: Any?
        get() = draggedKeyState.value
        set(value) {
            draggedKeyState.value = value
        }

    private lateinit var targetIndexState: MutableState<Int?>

    var targetIndex: Int?
        get() = targetIndexState.value
        set(value) {
            targetIndexState.value = value
        }

    lateinit var draggedOffset: Animatable<Float, AnimationVector1D>
        private set

    lateinit var targetOffset: Animatable<Float, AnimationVector1D>
        private set

    lateinit var placementOffset: Animatable<Float, AnimationVector1D>
        private set
}
