package com.belderex.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

/**
 * Pairs each item with its own visibility state so additions, moves and removals can animate.
 * Items are matched to newList by equality.
 */
@Composable
fun <T> updateAnimatedItemsState(
    newList: List<T>,
    key: String = "default",
    animationSpec: AnimationSpec<Float> = spring(),
    enabled: Boolean
): State<List<AnimatedItem<T>>> {
    val state = remember {
        mutableStateOf<List<AnimatedItem<T>>>(listOf())
    }

    // On the first pass items start already visible, so nothing animates in. An empty newList
    // leaves the state empty, so this branch runs again next time.
    if (state.value.isEmpty()) {
        state.value = newList.map {
            AnimatedItem(
                MutableTransitionState(true),
                it
            )
        }
        return state
    }

    //if key changes, item order might change as well
    LaunchedEffect(newList, key, newList.size) {
        if (state.value == newList) {
            //no need for changes as everything is equal
            return@LaunchedEffect
        }

        // just a copy that can be modified
        val updated = state.value.toMutableList()
        for ((toIndex, item) in newList.withIndex()) {
            // Matching uses equals, so with duplicates the first match is always taken.
            val stateItem = updated.find { it.item == item }

            if (stateItem != null) {
                // item found in current list -> check if we need to reorder
                val fromIndex = updated.indexOf(stateItem)
                // A moved item gets a fresh state that starts hidden and targets visible, so it
                // animates in at its new place.
                if (fromIndex != toIndex) {
                    //order is not equal anymore, re-add the item at its new position
                    updated.remove(stateItem)
                    val itemWithAnimation = AnimatedItem(
                        MutableTransitionState(false),
                        item
                    )
                    itemWithAnimation.visibility.targetState = true
                    updated.add(toIndex, itemWithAnimation)
                }
            } else {
                // item not found in current list -> add it with animation
                val itemWithAnimation = AnimatedItem(
                    MutableTransitionState(false),
                    item
                )
                itemWithAnimation.visibility.targetState = true
                updated.add(toIndex, itemWithAnimation)
            }
        }

        // now the list should have all items in order
        // next hide all items that are no longer in the new list
        for (stateItem in updated) {
            // Removed items stay in the list, only targeting hidden.
            if (!newList.contains(stateItem.item)) {
                stateItem.visibility.targetState = false
            }
        }

        //this removes all items that are not visible anymore from list,
        //recomposition happens automatically then as the list changes
        state.value = updated.filter { it.visibility.currentState || it.visibility.targetState }
        snapshotFlow { updated.all { it.visibility.isIdle } }.first { it }
        state.value = updated.filter { it.visibility.targetState }
    }

    return state
}
