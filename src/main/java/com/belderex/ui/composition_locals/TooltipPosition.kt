/*
 * Holds a tooltip anchor's root-relative pixel position and size; by default it sits at the origin
 * and is 100 by 100.
 */
package com.belderex.ui.composition_locals

data class TooltipPosition(
    val x: Int = 0,
    val y: Int = 0,
    val width: Int = 100,
    val height: Int = 100,
)
