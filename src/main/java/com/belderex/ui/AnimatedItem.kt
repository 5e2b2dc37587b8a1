/*
 * Pairs an item with a MutableTransitionState that tracks its visibility, with equality and
 * hashing based on the item alone.
 */
package com.belderex.ui

import androidx.compose.animation.core.MutableTransitionState

class AnimatedItem<T>(val visibility: MutableTransitionState<Boolean>, val item: T) {

    /**
     * Visibility is ignored, so wrappers of equal items are equal whatever their transition
     * states; the classes must match exactly.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AnimatedItem<*>

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AnimatedItem(visibility=$visibility, item=$item)"
    }
}
