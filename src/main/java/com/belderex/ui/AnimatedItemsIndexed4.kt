/*
 * Renders one AnimatedItem from a list inside a LazyItemScope. Each item's own visibility
 * transition state drives how it appears and disappears.
 */
package com.belderex.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key

class AnimatedItemsIndexed4<T>(
    val items: List<AnimatedItem<T>>,
    val keySelector: ((item: T) -> Any)?,
    val enterTransition: EnterTransition,
    val exitTransition: ExitTransition,
    val itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit
) {

    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val state = item.visibility
        // Keying by the selected value keeps each item's animation state attached to that item
        // when the list reorders; without a selector the key is null.
        key(keySelector?.invoke(item.item)) {
            AnimatedVisibility(
                visibleState = state,
                enter = enterTransition,
                exit = exitTransition,
            ) {
                // The content gets the unwrapped item and its index in items.
                itemContent(scope, index, item.item)
            }
        }
    }
}
