/*
 * Lays out the favorite competitions as FavoriteItem children stacked at the top-start of a
 * full-width box of the given height, inside a BoundsProvider. Each entry with a non-null item
 * becomes one child, and both drag callbacks are handed unchanged to every child.
 */
package com.belderex.homefeature.leagues.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belderex.homefeature.leagues.ui.model.AllLeaguesFavoriteObject
import com.belderex.ui.AnimatedItem
import com.cyreza.core.ui.components.BoundsProvider

@Composable
fun FavoriteSection(
    list: List<AnimatedItem<AllLeaguesFavoriteObject>>,
    height: Dp,
    onDrag: (newIndex: Int, oldIndex: Int) -> Boolean,
    onDragFinished: () -> Unit,
) {
    // 64.dp converted to pixels for the current screen density, so at a density of 2.0 it is
    // 128px; this, not the height parameter, is what each item gets as availableHeight.
    val threshold = with(LocalDensity.current) { 64.dp.toPx() }
    BoundsProvider {
        Box(
            modifier = Modifier.fillMaxWidth().height(height),
            contentAlignment = Alignment.TopStart,
        ) {
            // Entries whose item is null produce no child, yet itemCount below is list.size, so
            // they are still counted.
            list.forEach { animatedItem ->
                val favorite = animatedItem.item ?: return@forEach
                // Keyed by competition id so items keep their state while being reordered
                key(favorite.competition.id) {
                    // The item receives its entry's current visibility state, not the target one.
                    FavoriteItem(
                        favorite,
                        animatedItem.visibility.currentState,
                        availableHeight = threshold,
                        itemCount = list.size,
                        onDrag = onDrag,
                        onDragFinished = onDragFinished,
                    )
                }
            }
        }
    }
}
