package com.cyreza.core.ui.components.expandable_card

import androidx.compose.runtime.Composable

internal object ComposableSingletonsExpandableCardKt5 {
    @Composable
    internal fun renderCard() {
        // Collapsed card with no subtitle and 5 items, using slot lambdas 2 and 3.
        ExpandableCardBody(
            isExpanded = false,
            content = ComposableSingletonsExpandableCardKt.`expandableCardLambda-2`,
            onClick = {},
            title = "Bundesliga",
            subTitle = null,
            items = 5,
            expandedContent = ComposableSingletonsExpandableCardKt.`expandableCardLambda-3`
        )
    }
}
