/*
 * Builds a collapsed ExpandableCard titled Bundesliga with the subtitle Round 1 and a headerClick
 * that does nothing. It takes an empty icon from expandableCardLambda-5 and text content from
 * expandableCardLambda-6.
 */
package com.cyreza.core.ui.components.expandable_card

import androidx.compose.runtime.Composable

internal object ComposableSingletonsExpandableCardKt8 {
    @Composable
    internal fun renderCard() {
        ExpandableCard(
            expanded = false,
            icon = ComposableSingletonsExpandableCardKt.`expandableCardLambda-5`,
            headerClick = {},
            leadingHeaderTitle = "Bundesliga",
            subtitle = "Round 1",
            changedFlags = 5,
            content = ComposableSingletonsExpandableCardKt.`expandableCardLambda-6`
        )
    }
}
