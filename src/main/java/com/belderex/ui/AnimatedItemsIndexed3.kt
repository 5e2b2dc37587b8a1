/*
 * Does the same index-to-key lookup with a nullable return type; an index outside items throws.
 */
package com.belderex.ui

class AnimatedItemsIndexed3<T>(
    private val keySelector: (item: T) -> Any,
    private val items: List<AnimatedItem<T>>
) :
    (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return keySelector(items[index].item)
    }
}
