package com.belderex.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * Lays out the items of [state] (from updateAnimatedItemsState) so each one animates in and out
 * with its own visibility: [AnimatedItemsIndexed2] gives the keys, [AnimatedItemsIndexed4] draws
 * an item.
 */
fun <T> LazyListScope.animatedItemsIndexed(
    state: List<AnimatedItem<T>>,
    enterTransition: EnterTransition = expandVertically() + fadeIn(),
    exitTransition: ExitTransition = shrinkVertically() + fadeOut(),
    key: ((item: T) -> Any)? = null,
    itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit,
) {
    val renderer = AnimatedItemsIndexed4(state, key, enterTransition, exitTransition, itemContent)
    items(
        count = state.size,
        key = key?.let { AnimatedItemsIndexed2(it, state) },
    ) { index ->
        renderer.renderItem(this, index)
    }
}
