/*
 * Either no snapping, or snapping with a scrolling flag and a Float-to-Float midpoint function.
 */
package com.cyreza.core.ui.model

sealed interface NestedScrollSnapBehavior {
    data object NoSnap : NestedScrollSnapBehavior
    data class Snap(
        val isScrolling: Boolean,
        val snapMidpoint: (Float) -> Float
    ) : NestedScrollSnapBehavior
}
