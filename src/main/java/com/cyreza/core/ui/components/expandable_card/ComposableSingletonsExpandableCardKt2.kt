/*
 * Builds the expanded ExpandableCard titled Bundesliga, with an empty subtitle and a headerClick
 * that does nothing. It takes an empty icon from expandableCardLambda-8 and text content from
 * expandableCardLambda-9.
 */
package com.cyreza.core.ui.components.expandable_card

import androidx.compose.runtime.Composable

internal object ComposableSingletonsExpandableCardKt2 {
    @Composable
    internal fun renderCard() {
        ExpandableCard(
            expanded = true,
            icon = ComposableSingletonsExpandableCardKt.`expandableCardLambda-8`,
            headerClick = {},
            leadingHeaderTitle = "Bundesliga",
            subtitle = "",
            changedFlags = 5,
            content = ComposableSingletonsExpandableCardKt.`expandableCardLambda-9`
        )
    }
}
