/*
 * Draws a list item with added stacking order, vertical shift and shadow while the handler's state
 * marks it as the dragged one. Each state offset is added to its base value only when this item's
 * key equals the dragged key. Every other item gets its base values alone.
 */
package com.belderex.homefeature.reorder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

internal class DraggedItemModifier(
    private val handler: DragAndDropHandler,
    private val baseZIndex: Float,
    private val baseTranslationY: Float,
    private val baseElevation: Float,
    private val key: Any?
)  {
    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        val state = handler.state
        // Only the currently dragged item gets the drag offsets applied
        val draggedOffset = state.draggedOffset.value.takeIf { key == state.draggedKey } ?: 0f
        val targetOffset = state.targetOffset.value.takeIf { key == state.draggedKey } ?: 0f
        // Added to baseZIndex, so a positive value draws the dragged item above siblings that
        // share the same base.
        val placementOffset = state.placementOffset.value.takeIf { key == state.draggedKey } ?: 0f
        // With baseTranslationY 0, draggedOffset 40, baseElevation 2 and targetOffset 6, the
        // dragged item shifts 40 px down with an 8.dp shadow. An idle item gets 0 px and 2.dp.
        return composed
            .zIndex(baseZIndex + placementOffset)
            .graphicsLayer(translationY = baseTranslationY + draggedOffset)
            .shadow(elevation = (baseElevation + targetOffset).dp)
    }
}
