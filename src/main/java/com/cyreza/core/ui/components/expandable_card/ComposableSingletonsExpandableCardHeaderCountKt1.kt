/*
 * Renders one ExpandableCardHeaderCount in its active state with a fixed count of 22, reached
 * through headerCountLambda-1.
 */
package com.cyreza.core.ui.components.expandable_card

import androidx.compose.runtime.Composable

internal object ComposableSingletonsExpandableCardHeaderCountKt1 {
    @Composable
    internal fun renderEmptyContent() {
        ExpandableCardHeaderCount(
            isActive = true,
            count = 22
        )
    }
}
