/*
 * Builds a collapsed ExpandableCard titled Bundesliga, with an empty subtitle and a headerClick
 * that does nothing. It takes an empty icon from expandableCardLambda-2 and text content from
 * expandableCardLambda-3.
 */
package com.cyreza.core.ui.components.expandable_card

import androidx.compose.runtime.Composable

internal object ComposableSingletonsExpandableCardKt5 {
    @Composable
    internal fun renderCard() {
        ExpandableCard(
            expanded = false,
            icon = ComposableSingletonsExpandableCardKt.`expandableCardLambda-2`,
            headerClick = {},
            leadingHeaderTitle = "Bundesliga",
            subtitle = "",
            changedFlags = 5,
            content = ComposableSingletonsExpandableCardKt.`expandableCardLambda-3`
        )
    }
}
