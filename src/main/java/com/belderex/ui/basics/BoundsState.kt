/*
 * Holds a mutable vertical pixel range; both limits at -1 mark it unset.
 */
package com.belderex.ui.basics

public data class BoundsState(
    public var y1: Int = 0,
    public var y2: Int = 0
) {
    public fun isUnset(): Boolean = y1 == -1 && y2 == -1

    override fun toString(): String {
        return "y1 = $y1 | y2 = $y2"
    }
}
