/*
 * Renders one ExpandableCardHeaderCount in its inactive state with a fixed count of 5, reached
 * through headerCountLambda-2.
 */
package com.cyreza.core.ui.components.expandable_card

import androidx.compose.runtime.Composable

internal object ComposableSingletonsExpandableCardHeaderCountKt2 {
    @Composable
    internal fun renderEmptyContent() {
        ExpandableCardHeaderCount(
            isActive = false,
            count = 5
        )
    }
}
