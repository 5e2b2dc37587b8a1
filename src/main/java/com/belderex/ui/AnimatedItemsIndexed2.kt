/*
 * Maps a list index to the key that keySelector derives from the item wrapped at that position.
 */
package com.belderex.ui

class AnimatedItemsIndexed2<T>(
    private val keySelector: (item: T) -> Any,
    private val items: List<AnimatedItem<T>>
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any =
        keySelector(items[index].item)
}
