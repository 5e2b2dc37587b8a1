/*
 * Holds a mutable vertical span of a UI element as a start and an end Y, with value equality and
 * hashing over both coordinates.
 */
package com.cyreza.core.ui.components

/**
 * Represents the bounds in Y axis of a UI element.
 */
class BoundsState(var startY: Int = 0, var endY: Int = 0) {
    /**
     * True only when both ends are -1, so an instance built with the 0 defaults does not count as
     * unset.
     */
    val isUnset: Boolean
        get() {
            return startY == -1 && endY == -1
        }

    override fun toString(): String {
        return "y1 = $startY | y2 = $endY"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoundsState) return false
        return startY == other.startY && endY == other.endY
    }

    override fun hashCode(): Int {
        return 31 * startY.hashCode() + endY.hashCode()
    }
}
