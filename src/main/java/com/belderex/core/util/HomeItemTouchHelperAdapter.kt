package com.belderex.core.util

/**
 * An adapter whose rows can be dragged to a new place (the favourites order).
 */
interface HomeItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onItemDrop(fromPosition: Int, toPosition: Int)

    fun getCardZTranslation(): Float
}
